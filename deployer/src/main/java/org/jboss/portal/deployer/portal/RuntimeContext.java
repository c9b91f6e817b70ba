/*
 * Carries the app id, servlet context, context path and class loader of one deployed portlet
 * application in final fields, fixed at construction. In the example, the theme, layout and render
 * set deployments read the app id and context path from it.
 */
package org.jboss.portal.deployer.portal;

import javax.servlet.ServletContext;

/**
 * What a deployment of a portlet application runs in.
 */
public class RuntimeContext
{
   private final String appId;
   private final ServletContext servletContext;
   private final String contextPath;
   private final ClassLoader classLoader;

   public RuntimeContext(String appId, ServletContext servletContext, String contextPath, ClassLoader classLoader)
   {
      this.appId = appId;
      this.servletContext = servletContext;
      this.contextPath = contextPath;
      this.classLoader = classLoader;
   }

   public String getAppId()
   {
      return appId;
   }

   public ServletContext getServletContext()
   {
      return servletContext;
   }

   public String getContextPath()
   {
      return contextPath;
   }

   public ClassLoader getClassLoader()
   {
      return classLoader;
   }
}
