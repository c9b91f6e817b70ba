/* Stand-in for the application server that loads the deployers: only what they call. */
package org.jboss.deployers.plugins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jboss.deployers.spi.DeploymentException;
import org.jboss.deployers.spi.deployer.helpers.AbstractDeployer;
import org.jboss.deployers.structure.spi.DeploymentUnit;

/**
 * The host's run: deploys a unit through the deployers in the order given, each that takes all
 * inputs or whose input attachment the unit holds, and undeploys it through those in reverse.
 */
public class DeployerRunner
{
   private final List<AbstractDeployer> deployers;
   private final Map<DeploymentUnit, List<AbstractDeployer>> deployed = new HashMap<DeploymentUnit, List<AbstractDeployer>>();

   public DeployerRunner(AbstractDeployer... deployers)
   {
      this.deployers = Arrays.asList(deployers);
   }

   public void deploy(DeploymentUnit unit) throws DeploymentException
   {
      List<AbstractDeployer> done = new ArrayList<AbstractDeployer>();
      deployed.put(unit, done);
      for (AbstractDeployer deployer : deployers)
      {
         if (deployer.isAllInputs() || unit.isAttachmentPresent(deployer.getInput()))
         {
            deployer.deploy(unit);
            done.add(0, deployer);
         }
      }
   }

   public void undeploy(DeploymentUnit unit)
   {
      for (AbstractDeployer deployer : deployed.remove(unit))
      {
         deployer.undeploy(unit);
      }
   }
}
