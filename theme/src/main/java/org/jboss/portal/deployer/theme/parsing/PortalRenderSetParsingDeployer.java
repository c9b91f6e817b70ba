/*
 * Turns files ending in -renderSet.xml into a PortalRenderSetsMetaData attachment, leaving the
 * parsing itself to PortalResolverDeployer.
 */
package org.jboss.portal.deployer.theme.parsing;

import org.jboss.deployers.vfs.spi.structure.VFSDeploymentUnit;
import org.jboss.portal.deployer.parsing.PortalResolverDeployer;
import org.jboss.portal.metadata.renderset.PortalRenderSetsMetaData;
import org.jboss.virtual.VirtualFile;

/**
 * A deployer for parsing the *-renderSet.xml file.
 * 
 */
public class PortalRenderSetParsingDeployer extends PortalResolverDeployer<PortalRenderSetsMetaData>
{
   public PortalRenderSetParsingDeployer()
   {
      super(PortalRenderSetsMetaData.class);
      setSuffix("-renderSet.xml");
   }

   /**
    * The XML path is stored as the deployer's name, so setXmlPath and getXmlPath are aliases for
    * setName and getName.
    */
   public void setXmlPath(String xmlPath)
   {
      setName(xmlPath);
   }

   public String getXmlPath()
   {
      return getName();
   }

   @Override
   protected PortalRenderSetsMetaData parse(VFSDeploymentUnit unit, VirtualFile file, PortalRenderSetsMetaData root)
   throws Exception
   {
      return super.parse(unit, file, root);
   }
}
