/* Stand-in for the application server that loads the deployers: only what they call. */
package org.jboss.deployers.spi.deployer.helpers;

import java.util.HashSet;
import java.util.Set;

import org.jboss.deployers.spi.DeploymentException;
import org.jboss.deployers.structure.spi.DeploymentUnit;

public abstract class AbstractDeployer
{
   private boolean allInputs = true;
   private Class<?> input;
   private final Set<String> inputs = new HashSet<String>();
   private final Set<String> outputs = new HashSet<String>();
   private String stage;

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
      addInput(input);
   }

   public Class<?> getInput()
   {
      return input;
   }

   public void addInput(Class<?> input)
   {
      addInput(input.getName());
   }

   public void addInput(String input)
   {
      inputs.add(input);
   }

   public void setOutput(Class<?> output)
   {
      addOutput(output.getName());
   }

   public void addOutput(String output)
   {
      outputs.add(output);
   }

   public void setStage(String stage)
   {
      this.stage = stage;
   }

   public abstract void deploy(DeploymentUnit unit) throws DeploymentException;

   public void undeploy(DeploymentUnit unit)
   {
   }
}
