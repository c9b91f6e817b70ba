/* Stand-in for the application server that loads the deployers: only what they call. */
package org.jboss.deployers.spi;

public class DeploymentException extends Exception
{
   public DeploymentException(String message)
   {
      super(message);
   }

   public DeploymentException(String message, Throwable cause)
   {
      super(message, cause);
   }
}
