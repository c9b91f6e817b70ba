/*
 * Parses a deployment's jboss-portlet.xml into JBossPortletAppMetaData with the portal
 * unmarshaller inherited from PortalResolverDeployer; the XmlPath property changes which file name
 * is looked for.
 */
package org.jboss.portal.deployer.parsing;

import org.jboss.deployers.vfs.spi.structure.VFSDeploymentUnit;
import org.jboss.portal.metadata.jboss.portlet.JBossPortletAppMetaData;
import org.jboss.virtual.VirtualFile;

public class JBossPortletParsingDeployer extends PortalResolverDeployer<JBossPortletAppMetaData> {
    public JBossPortletParsingDeployer() {
        super(JBossPortletAppMetaData.class);
        setName("jboss-portlet.xml");
    }

    public void setXmlPath(String xmlPath) {
        setName(xmlPath);
    }

    public String getXmlPath() {
        return getName();
    }

    /**
     * Adds nothing to the inherited unmarshalling.
     */
    @Override
    protected JBossPortletAppMetaData parse(VFSDeploymentUnit unit, VirtualFile file, JBossPortletAppMetaData root) throws Exception {
       return super.parse(unit, file, root);
    }
}
