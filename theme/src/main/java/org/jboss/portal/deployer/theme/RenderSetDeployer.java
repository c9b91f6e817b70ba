/*
 * Passes the render sets parsed for a portlet application to an injected RenderSetDeployment once
 * the application's portlets and web context are ready. The constructor declares inputs so the
 * deployer framework runs it after the deployers that produce those attachments, and sets its
 * stage to INSTALLED. On deploy, the app id, servlet context, context path and unit class loader
 * are bundled into a RuntimeContext. On undeploy only the app id is passed, so it must match the
 * one used at deploy.
 */
package org.jboss.portal.deployer.theme;

import javax.servlet.ServletContext;

import org.jboss.beans.metadata.api.annotations.Install;
import org.jboss.deployers.spi.DeploymentException;
import org.jboss.deployers.spi.deployer.DeploymentStages;
import org.jboss.deployers.spi.deployer.helpers.AbstractComponentDeployer;
import org.jboss.deployers.structure.spi.DeploymentUnit;
import org.jboss.portal.deployer.parsing.MergedPortletParsingDeployer;
import org.jboss.portal.deployer.portal.RuntimeContext;
import org.jboss.portal.deployer.portal.webapp.WebAppContextDeployer;
import org.jboss.portal.deployer.theme.container.RenderSetDeployment;
import org.jboss.portal.metadata.jboss.portlet.JBossPortletAppMetaData;
import org.jboss.portal.metadata.renderset.PortalRenderSetsMetaData;

public class RenderSetDeployer extends AbstractComponentDeployer
{

   /**
    * Set through addDeployment; both internalDeploy and internalUndeploy call it, so it must be
    * injected before any unit is processed.
    */
   RenderSetDeployment deployment;

   public RenderSetDeployer()
   {
      setAllInputs(false);
      // The render sets attachment is the primary input type; with setAllInputs(false) the
      // deployer is tied to that type rather than to every input.
      setInput(PortalRenderSetsMetaData.class);

      // We need to wait that the portlets are deployed
      // before deploying the render set
      addInput("portlet.deployed");
      // Each added input names an attachment made by another deployer, which orders this one after
      // them; internalDeploy reads the last three.
      addInput(MergedPortletParsingDeployer.PORTLET_MERGED_ATTACHMENT_NAME);
      addInput(WebAppContextDeployer.PORTLET_APP_CONTEXT_PATH_ATTACHMENT);
      addInput(WebAppContextDeployer.PORTLET_APP_SERVLET_CONTEXT_ATTACHMENT);

      setStage(DeploymentStages.INSTALLED);
   }

   /**
    * Microcontainer install callback: the RenderSetDeployment bean is injected here when it is
    * installed.
    */
   @Install
   public void addDeployment(RenderSetDeployment deployment)
   {
      this.deployment = deployment;
   }

   public void internalDeploy(DeploymentUnit unit) throws DeploymentException
   {
      PortalRenderSetsMetaData renderSetsMetaData = unit
            .getAttachment(PortalRenderSetsMetaData.class);
      JBossPortletAppMetaData jbossPortletMetaData = unit.getAttachment(
            MergedPortletParsingDeployer.PORTLET_MERGED_ATTACHMENT_NAME, JBossPortletAppMetaData.class);
      String appId = jbossPortletMetaData.getAppId();
      ServletContext servletContext = unit.getAttachment(
            WebAppContextDeployer.PORTLET_APP_SERVLET_CONTEXT_ATTACHMENT, ServletContext.class);
      String contextPath = unit
            .getAttachment(WebAppContextDeployer.PORTLET_APP_CONTEXT_PATH_ATTACHMENT, String.class);

      RuntimeContext runtimeContext = new RuntimeContext(appId, servletContext, contextPath, unit.getClassLoader());

      this.deployment.deployRenderSets(runtimeContext, renderSetsMetaData);
   }

   public void internalUndeploy(DeploymentUnit unit)
   {
      JBossPortletAppMetaData jbossPortletMetaData = unit.getAttachment(
            MergedPortletParsingDeployer.PORTLET_MERGED_ATTACHMENT_NAME, JBossPortletAppMetaData.class);
      // The id comes from the merged portlet metadata, the same source used in internalDeploy, so
      // both calls refer to the same application.
      String appId = jbossPortletMetaData.getAppId();

      this.deployment.undeployRenderSets(appId);
   }
}
