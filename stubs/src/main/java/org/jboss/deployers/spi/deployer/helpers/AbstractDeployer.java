/* Stand-in for the application server that loads the deployers: only what they call. */
package org.jboss.deployers.spi.deployer.helpers;

import org.jboss.deployers.spi.DeploymentException;
import org.jboss.deployers.structure.spi.DeploymentUnit;

/**
 * Keeps only what the host's run reads: whether the deployer takes all inputs, and its input type.
 * The other inputs, the outputs and the stage order nothing here.
 */
public abstract class AbstractDeployer
{
   private boolean allInputs = true;
   private Class<?> input;

   public void setAllInputs(boolean allInputs)
   {
      this.allInputs = allInputs;
   }

   public boolean isAllInputs()
   {
      return allInputs;
   }

   /**
    * The attachment a unit must hold for this deployer to act on it, unless it takes all inputs.
    */
   public void setInput(Class<?> input)
   {
      this.input = input;
   }

   public Class<?> getInput()
   {
      return input;
   }

   public void addInput(Class<?> input)
   {
   }

   public void addInput(String input)
   {
   }

   public void setOutput(Class<?> output)
   {
   }

   public void addOutput(String output)
   {
   }

   public void setStage(String stage)
   {
   }

   public abstract void deploy(DeploymentUnit unit) throws DeploymentException;

   public void undeploy(DeploymentUnit unit)
   {
   }
}
