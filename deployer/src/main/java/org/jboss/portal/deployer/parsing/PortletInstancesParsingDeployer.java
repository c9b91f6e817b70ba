/*
 * Parses a deployment's portlet-instances.xml into PortletDeploymentInstancesMetaData with the
 * inherited portal unmarshaller. Unlike the sibling deployers, it has no XmlPath property for
 * changing the file name.
 */
package org.jboss.portal.deployer.parsing;

import org.jboss.deployers.vfs.spi.structure.VFSDeploymentUnit;
import org.jboss.portal.metadata.portlet.instances.PortletDeploymentInstancesMetaData;
import org.jboss.virtual.VirtualFile;

public class PortletInstancesParsingDeployer extends PortalResolverDeployer<PortletDeploymentInstancesMetaData>
{
   public PortletInstancesParsingDeployer()
   {
      super(PortletDeploymentInstancesMetaData.class);
      setName( "portlet-instances.xml");
   }

   @Override
   protected PortletDeploymentInstancesMetaData parse(VFSDeploymentUnit unit, VirtualFile file, PortletDeploymentInstancesMetaData root) throws Exception {
      return super.parse(unit, file, root);
   }
}
