/* Stand-in for the application server that loads the deployers: only what they call. */
package org.jboss.deployers.spi.deployer;

public class DeploymentStages
{
   public static final String INSTALLED = "Installed";
}
