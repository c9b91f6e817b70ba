/*
 * Parses a deployment's jboss-portal-app.xml into PortalAppMetaData through the inherited portal
 * unmarshaller. MergedPortletParsingDeployer prefers its app name as the portlet application id.
 */
package org.jboss.portal.deployer.parsing;

import org.jboss.deployers.vfs.spi.structure.VFSDeploymentUnit;
import org.jboss.portal.metadata.jboss.app.PortalAppMetaData;
import org.jboss.virtual.VirtualFile;

public class PortalAppParsingDeployer extends PortalResolverDeployer<PortalAppMetaData>
{

   public PortalAppParsingDeployer()
   {
      super(PortalAppMetaData.class);
      setName("jboss-portal-app.xml");
   }

   /**
    * Replaces the descriptor file name, which defaults to jboss-portal-app.xml.
    */
   public void setXmlPath(String xmlPath) {
      setName(xmlPath);
   }

   public String getXmlPath() {
      return getName();
   }

   @Override
   protected PortalAppMetaData parse(VFSDeploymentUnit unit, VirtualFile file, PortalAppMetaData root) throws Exception
   {
      return super.parse(unit, file, root);
   }
}
