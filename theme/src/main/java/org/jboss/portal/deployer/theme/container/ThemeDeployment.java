package org.jboss.portal.deployer.theme.container;

import org.jboss.deployers.spi.DeploymentException;
import org.jboss.portal.deployer.portal.RuntimeContext;
import org.jboss.portal.metadata.theme.PortalThemesMetaData;

/**
 * ThemeDeployer passes as applicationId on undeploy the same app id it put into the RuntimeContext
 * on deploy.
 */
public interface ThemeDeployment
{
   /**
    * This method is called when the theme of a portlet application are being deployed.
    * 
    * @param context The context in which the themes has to exist
    * @param attr The themes to be deployed
    * @throws DeploymentException Thrown if an error occured during themes deployment
    */
   void deployThemes(RuntimeContext context, PortalThemesMetaData attr) throws DeploymentException;

   /**
    * This method is called when the theme of a portlet application are being undeployed
    * 
    * @param applicationId The id of the application being undeployed
    */
   void undeployThemes(String applicationId);
}
