/*
 * Turns files ending in -layouts.xml into a PortalLayoutsMetaData attachment, leaving the parsing
 * itself to PortalResolverDeployer.
 */
package org.jboss.portal.deployer.theme.parsing;

import org.jboss.deployers.vfs.spi.structure.VFSDeploymentUnit;
import org.jboss.portal.deployer.parsing.PortalResolverDeployer;
import org.jboss.portal.metadata.layout.PortalLayoutsMetaData;
import org.jboss.virtual.VirtualFile;

/**
 * A deployer for parsing the *-layouts.xml file.
 * 
 */
public class PortalLayoutParsingDeployer extends PortalResolverDeployer<PortalLayoutsMetaData>
{
   public PortalLayoutParsingDeployer()
   {
      super(PortalLayoutsMetaData.class);
      setSuffix("-layouts.xml");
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
   protected PortalLayoutsMetaData parse(VFSDeploymentUnit unit, VirtualFile file, PortalLayoutsMetaData root)
   throws Exception
   {
      return super.parse(unit, file, root);
   }
}
