package org.jboss.portal.deployer.container;

import java.net.URL;

import javax.servlet.ServletContext;

import org.jboss.deployers.spi.DeploymentException;
import org.jboss.portal.metadata.jboss.portlet.JBossPortletAppMetaData;
import org.jboss.portal.metadata.portlet.PortletApplication10MetaData;

/**
 * Deploys or undeploys the portlets of a deployment unit, given the unit together with its metadata.
 *
 */
public interface PortletDeployment
{

   /**
    * Takes both the jboss-specific and the standard portlet.xml metadata for the application named
    * appName.
    */
   public void deployPortlets(
         ServletContext servletContext,
         URL warRootURL,
         ClassLoader parentClassLoader,
         String appName,
         JBossPortletAppMetaData jbossMD,
         PortletApplication10MetaData standardMD) throws DeploymentException;

   /**
    * Identifies the deployment to remove by its WAR root URL.
    */
   public void undeployPortlets(
         URL warRoot) ;
}
