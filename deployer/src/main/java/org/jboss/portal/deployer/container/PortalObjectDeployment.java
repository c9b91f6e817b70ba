/*
 * Contract for deploying portal objects from parsed object metadata, with a class loader passed
 * alongside, failing with a DeploymentException.
 */
package org.jboss.portal.deployer.container;

import org.jboss.deployers.spi.DeploymentException;
import org.jboss.portal.metadata.portal.object.PortalObjectMetaData;

public interface PortalObjectDeployment
{
   void deployObjects(PortalObjectMetaData deploymentObjectsMetaData, ClassLoader classLoader) throws DeploymentException;
}
