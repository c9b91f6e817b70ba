/*
 * Parses portal object descriptors into PortalObjectMetaData with the inherited portal
 * unmarshaller.
 */
package org.jboss.portal.deployer.parsing;

import org.jboss.deployers.vfs.spi.structure.VFSDeploymentUnit;
import org.jboss.portal.metadata.portal.object.PortalObjectMetaData;
import org.jboss.virtual.VirtualFile;

public class PortalObjectParsingDeployer extends PortalResolverDeployer<PortalObjectMetaData>
{
   public PortalObjectParsingDeployer()
   {
      super(PortalObjectMetaData.class);
      // Selects files by suffix rather than by a fixed name, so for example both
      // default-object.xml and object.xml match.
      setSuffix("object.xml");
   }

   @Override
   protected PortalObjectMetaData parse(VFSDeploymentUnit unit, VirtualFile file, PortalObjectMetaData root) throws Exception {
      return super.parse(unit, file, root);
   }
}
