package org.jboss.portal.deployer.theme.container;

import org.jboss.deployers.spi.DeploymentException;
import org.jboss.portal.deployer.portal.RuntimeContext;
import org.jboss.portal.metadata.renderset.PortalRenderSetsMetaData;

/**
 * RenderSetDeployer passes as applicationId on undeploy the same app id it put into the
 * RuntimeContext on deploy.
 */
public interface RenderSetDeployment
{
   /**
    * This method is called when the renderSet of a portlet application are being deployed.
    * 
    * @param context The context in which the renderSets has to exist
    * @param attr The renderSets to be deployed
    * @throws DeploymentException Thrown if an error occured during renderSets deployment
    */
   void deployRenderSets(RuntimeContext context, PortalRenderSetsMetaData attr) throws DeploymentException;

   /**
    * This method is called when the renderSets of a portlet application are being undeployed
    * 
    * @param applicationId The id of the application being undeployed
    */
   void undeployRenderSets(String applicationId);
}
