/*
 * Parses the standard portlet.xml into PortletApplication10MetaData with the inherited portal
 * unmarshaller. MergedPortletParsingDeployer later walks its portlets to apply the jboss defaults.
 */
package org.jboss.portal.deployer.parsing;

import org.jboss.deployers.vfs.spi.structure.VFSDeploymentUnit;
import org.jboss.portal.metadata.portlet.PortletApplication10MetaData;
import org.jboss.virtual.VirtualFile;

public class PortletParsingDeployer extends PortalResolverDeployer<PortletApplication10MetaData> {

    public PortletParsingDeployer() {
        super(PortletApplication10MetaData.class);
        setName("portlet.xml");
    }

    /**
     * Overrides the descriptor file name, which defaults to portlet.xml.
     */
    public void setXmlPath(String xmlPath) {
        setName(xmlPath);
    }

    public String getXmlPath() {
        return getName();
    }

    @Override
    protected PortletApplication10MetaData parse(VFSDeploymentUnit unit, VirtualFile file, PortletApplication10MetaData root) throws Exception {
       return super.parse(unit, file, root);
    }
}
