package org.jboss.portal.deployer;

import org.jboss.beans.metadata.api.annotations.Install;
import org.jboss.deployers.spi.DeploymentException;
import org.jboss.deployers.spi.deployer.DeploymentStages;
import org.jboss.deployers.spi.deployer.helpers.AbstractComponentDeployer;
import org.jboss.deployers.structure.spi.DeploymentUnit;
import org.jboss.portal.deployer.container.PortalObjectDeployment;
import org.jboss.portal.metadata.portal.object.PortalObjectMetaData;

/**
 * Hands the parsed portal objects of a deployment to the installed PortalObjectDeployment once its
 * portlets are deployed.
 */
public class PortalObjectDeployer extends AbstractComponentDeployer
{

   PortalObjectDeployment deployment;

   public PortalObjectDeployer()
   {
      setAllInputs(false);
      setInput(PortalObjectMetaData.class);

      // We need to wait that the portlets are deployed
      // before deploying the portal objects
      addInput("portlet.deployed");

      setStage(DeploymentStages.INSTALLED);
   }

   @Install
   public void addDeployment(PortalObjectDeployment deployment)
   {
      this.deployment = deployment;
   }

   public void internalDeploy(DeploymentUnit unit) throws DeploymentException
   {
      PortalObjectMetaData objectMetaData = unit.getAttachment(PortalObjectMetaData.class);

      this.deployment.deployObjects(objectMetaData, unit.getClassLoader());
   }

   public void internalUndeploy(DeploymentUnit unit)
   {
   }
}
