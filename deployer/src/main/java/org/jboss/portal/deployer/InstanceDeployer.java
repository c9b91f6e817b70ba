/*
 * Runs at the INSTALLED stage and, for a unit carrying parsed portlet instances, passes them with
 * the merged app id to the InstanceDeployment installed through addDeployment. Its declared inputs
 * order it after PortletDeployer, which outputs the portlet.deployed marker, and after the
 * deployer that outputs the merged metadata name.
 */
package org.jboss.portal.deployer;

import org.jboss.beans.metadata.api.annotations.Install;
import org.jboss.deployers.spi.DeploymentException;
import org.jboss.deployers.spi.deployer.DeploymentStages;
import org.jboss.deployers.spi.deployer.helpers.AbstractComponentDeployer;
import org.jboss.deployers.structure.spi.DeploymentUnit;
import org.jboss.portal.deployer.container.InstanceDeployment;
import org.jboss.portal.deployer.parsing.MergedPortletParsingDeployer;
import org.jboss.portal.metadata.jboss.portlet.JBossPortletAppMetaData;
import org.jboss.portal.metadata.portlet.instances.PortletDeploymentInstancesMetaData;

/**
 * Hands the parsed portlet instances of a portlet application, with its app id, to the installed
 * InstanceDeployment once its portlets are deployed.
 */
public class InstanceDeployer extends AbstractComponentDeployer
{

   /**
    * Set by addDeployment; internalDeploy calls through it, so a deployment must be installed
    * before the first unit is deployed.
    */
   InstanceDeployment deployment;

   public InstanceDeployer()
   {
      setAllInputs(false);
      setInput(PortletDeploymentInstancesMetaData.class);

      // We need to wait that the portlets are deployed
      // before deploying their instances
      addInput("portlet.deployed");
      // The app id is read from the merged metadata, not from raw jboss-portlet.xml, so this input
      // keeps the id available.
      addInput(MergedPortletParsingDeployer.PORTLET_MERGED_ATTACHMENT_NAME);

      setStage(DeploymentStages.INSTALLED);
   }

   @Install
   public void addDeployment(InstanceDeployment deployment)
   {
      this.deployment = deployment;
   }

   public void internalDeploy(DeploymentUnit unit) throws DeploymentException
   {
      PortletDeploymentInstancesMetaData instancesMetaData = unit
            .getAttachment(PortletDeploymentInstancesMetaData.class);
      JBossPortletAppMetaData jbossPortletMetaData = unit.getAttachment(
            MergedPortletParsingDeployer.PORTLET_MERGED_ATTACHMENT_NAME, JBossPortletAppMetaData.class);

      // This is the same app id PortletDeployer passes for this unit, so the instances and their
      // portlets share an id; in the test both calls receive news.
      this.deployment.deployInstances(instancesMetaData, jbossPortletMetaData.getAppId());
   }

   public void internalUndeploy(DeploymentUnit unit)
   {
   }
}
