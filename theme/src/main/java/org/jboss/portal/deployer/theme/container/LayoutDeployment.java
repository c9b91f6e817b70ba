package org.jboss.portal.deployer.theme.container;

import org.jboss.deployers.spi.DeploymentException;
import org.jboss.portal.deployer.portal.RuntimeContext;
import org.jboss.portal.metadata.layout.PortalLayoutsMetaData;

/**
 * LayoutDeployer passes as applicationId on undeploy the same app id it put into the
 * RuntimeContext on deploy.
 */
public interface LayoutDeployment
{
   /**
    * This method is called when the layouts of a portlet application are being deployed.
    * 
    * @param context The context in which the layouts has to exist
    * @param attr The layouts to be deployed
    * @throws DeploymentException Thrown if an error occured during layouts deployment
    */
   void deployLayouts(RuntimeContext context, PortalLayoutsMetaData attr) throws DeploymentException;

   /**
    * This method is called when the layouts of a portlet application are being undeployed
    * 
    * @param applicationId The id of the application being undeployed
    */
   void undeployLayouts(String applicationId);
}
