package org.jboss.portal.deployer.portal.webapp;

import javax.servlet.ServletContext;

import org.jboss.deployers.spi.DeploymentException;
import org.jboss.deployers.spi.deployer.helpers.AbstractDeployer;
import org.jboss.deployers.structure.spi.DeploymentUnit;

/**
 * Attaches to every unit its context path, the unit's name less .war, and the servlet context the
 * web container attached to it, when there is one.
 */
public class WebAppContextDeployer extends AbstractDeployer
{
   public static final String PORTLET_APP_CONTEXT_PATH_ATTACHMENT = "portlet.app.context.path";

   public static final String PORTLET_APP_SERVLET_CONTEXT_ATTACHMENT = "portlet.app.servlet.context";

   public WebAppContextDeployer()
   {
      addOutput(PORTLET_APP_CONTEXT_PATH_ATTACHMENT);
      addOutput(PORTLET_APP_SERVLET_CONTEXT_ATTACHMENT);
   }

   public void deploy(DeploymentUnit unit) throws DeploymentException
   {
      String name = unit.getSimpleName();
      String contextPath = name.endsWith(".war") ? name.substring(0, name.length() - ".war".length()) : name;
      unit.addAttachment(PORTLET_APP_CONTEXT_PATH_ATTACHMENT, contextPath, String.class);
      ServletContext servletContext = unit.getAttachment(ServletContext.class);
      if (servletContext != null)
      {
         unit.addAttachment(PORTLET_APP_SERVLET_CONTEXT_ATTACHMENT, servletContext, ServletContext.class);
      }
   }
}
