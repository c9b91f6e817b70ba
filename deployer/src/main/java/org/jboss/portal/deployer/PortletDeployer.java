/*
 * Runs at the INSTALLED stage, after the web context, the standard portlet metadata and the merged
 * jboss metadata are attached. It hands a unit's portlets to the installed PortletDeployment with
 * the servlet context, war root URL, class loader and merged app id. Only after that call returns
 * does it attach the portlet.deployed marker; InstanceDeployer and PortalObjectDeployer declare
 * that marker as an input. Undeploying passes the war root URL again, so one URL names the
 * application on both paths.
 */
package org.jboss.portal.deployer;

import java.net.MalformedURLException;
import java.net.URL;

import javax.servlet.ServletContext;

import org.jboss.beans.metadata.api.annotations.Install;
import org.jboss.deployers.spi.DeploymentException;
import org.jboss.deployers.spi.deployer.DeploymentStages;
import org.jboss.deployers.spi.deployer.helpers.AbstractComponentDeployer;
import org.jboss.deployers.structure.spi.DeploymentUnit;
import org.jboss.deployers.vfs.spi.structure.VFSDeploymentUnit;
import org.jboss.portal.deployer.container.PortletDeployment;
import org.jboss.portal.deployer.parsing.MergedPortletParsingDeployer;
import org.jboss.portal.deployer.portal.webapp.WebAppContextDeployer;
import org.jboss.portal.metadata.jboss.portlet.JBossPortletAppMetaData;
import org.jboss.portal.metadata.portlet.PortletApplication10MetaData;

/**
 * Hands the portlets of a portlet application, with their merged metadata, to the installed
 * PortletDeployment and marks the unit "portlet.deployed" for the deployers that wait for it.
 */
public class PortletDeployer extends AbstractComponentDeployer
{

   PortletDeployment deployment;

   public PortletDeployer()
   {
      setAllInputs(false);
      setInput(PortletApplication10MetaData.class);
      addInput(MergedPortletParsingDeployer.PORTLET_MERGED_ATTACHMENT_NAME);
      addInput(WebAppContextDeployer.PORTLET_APP_CONTEXT_PATH_ATTACHMENT);
      addInput(WebAppContextDeployer.PORTLET_APP_SERVLET_CONTEXT_ATTACHMENT);
      addOutput("portlet.deployed");

      setStage(DeploymentStages.INSTALLED);
   }

   @Install
   public void addDeployment(PortletDeployment deployment)
   {
      this.deployment = deployment;
   }

   public void internalDeploy(DeploymentUnit unit) throws DeploymentException
   {
      PortletApplication10MetaData portletAppMetaData = unit
            .getAttachment(PortletApplication10MetaData.class);
      JBossPortletAppMetaData jbossPortletMetaData = unit.getAttachment(
            MergedPortletParsingDeployer.PORTLET_MERGED_ATTACHMENT_NAME, JBossPortletAppMetaData.class);
      ServletContext servletContext = unit.getAttachment(
            WebAppContextDeployer.PORTLET_APP_SERVLET_CONTEXT_ATTACHMENT, ServletContext.class);

      // The servlet context is null when the unit had none, because WebAppContextDeployer then
      // adds no attachment; the test expects exactly this. The app id comes from the merged
      // metadata, so an app-id in jboss-portlet.xml takes precedence.
      this.deployment.deployPortlets(servletContext, getWarRootURL(unit), unit.getClassLoader(),
            jbossPortletMetaData.getAppId(), jbossPortletMetaData, portletAppMetaData);
      // Added only after deployPortlets returns, so a failing deploy leaves the unit unmarked.
      unit.addAttachment("portlet.deployed", Boolean.TRUE, Boolean.class);
   }

   public void internalUndeploy(DeploymentUnit unit)
   {
      // Recomputed from the unit root in the same way as at deploy time; the test sees the same
      // URL in both calls.
      this.deployment.undeployPortlets(getWarRootURL(unit));
   }

   private URL getWarRootURL(DeploymentUnit unit)
   {
      try
      {
         // The cast requires a VFS deployment unit. A bad URL becomes an unchecked
         // IllegalArgumentException naming the unit, which lets internalUndeploy use this helper
         // even though it declares no checked exception.
         return ((VFSDeploymentUnit) unit).getRoot().toURL();
      }
      catch (MalformedURLException e)
      {
         throw new IllegalArgumentException("No URL for the war root of " + unit.getSimpleName(), e);
      }
   }
}
