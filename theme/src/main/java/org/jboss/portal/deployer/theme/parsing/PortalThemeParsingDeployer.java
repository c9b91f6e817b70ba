/*
 * Turns files ending in -themes.xml into a PortalThemesMetaData attachment, leaving the parsing
 * itself to PortalResolverDeployer.
 */
package org.jboss.portal.deployer.theme.parsing;

import org.jboss.deployers.vfs.spi.structure.VFSDeploymentUnit;
import org.jboss.portal.deployer.parsing.PortalResolverDeployer;
import org.jboss.portal.metadata.theme.PortalThemesMetaData;
import org.jboss.virtual.VirtualFile;

/**
 * A deployer for parsing the *-themes.xml file.
 * 
 */
public class PortalThemeParsingDeployer extends PortalResolverDeployer<PortalThemesMetaData>
{
   public PortalThemeParsingDeployer()
   {
      super(PortalThemesMetaData.class);
      setSuffix("-themes.xml");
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
   protected PortalThemesMetaData parse(VFSDeploymentUnit unit, VirtualFile file, PortalThemesMetaData root)
   throws Exception
   {
      return super.parse(unit, file, root);
   }
}
