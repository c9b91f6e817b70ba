/* Stand-in for the application server that loads the deployers: only what they call. */
package org.jboss.deployers.spi.deployer.helpers;

import org.jboss.deployers.spi.DeploymentException;
import org.jboss.deployers.structure.spi.DeploymentUnit;

public abstract class AbstractComponentDeployer extends AbstractDeployer
{
   public void deploy(DeploymentUnit unit) throws DeploymentException
   {
      internalDeploy(unit);
   }

   public void undeploy(DeploymentUnit unit)
   {
      internalUndeploy(unit);
   }

   protected abstract void internalDeploy(DeploymentUnit unit) throws DeploymentException;

   protected abstract void internalUndeploy(DeploymentUnit unit);
}
