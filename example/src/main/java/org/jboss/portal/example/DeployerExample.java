/*
 * Builds every parsing and component deployer, installs into each component deployer an anonymous
 * deployment that prints what it is given, then deploys and undeploys the exploded war named by
 * the first argument. Parsing deployers attach metadata to the unit; the merge step combines it;
 * the component deployers hand it on. The deployer input and output names decide which of these
 * runs first.
 */
package org.jboss.portal.example;

import java.io.File;
import java.net.URL;

import javax.servlet.ServletContext;

import org.jboss.deployers.plugins.DeployerRunner;
import org.jboss.deployers.spi.DeploymentException;
import org.jboss.deployers.vfs.spi.structure.VFSDeploymentUnit;
import org.jboss.portal.deployer.InstanceDeployer;
import org.jboss.portal.deployer.PortalObjectDeployer;
import org.jboss.portal.deployer.PortletDeployer;
import org.jboss.portal.deployer.container.InstanceDeployment;
import org.jboss.portal.deployer.container.PortalObjectDeployment;
import org.jboss.portal.deployer.container.PortletDeployment;
import org.jboss.portal.deployer.parsing.JBossPortletParsingDeployer;
import org.jboss.portal.deployer.parsing.MergedPortletParsingDeployer;
import org.jboss.portal.deployer.parsing.PortalAppParsingDeployer;
import org.jboss.portal.deployer.parsing.PortalObjectParsingDeployer;
import org.jboss.portal.deployer.parsing.PortletInstancesParsingDeployer;
import org.jboss.portal.deployer.parsing.PortletParsingDeployer;
import org.jboss.portal.deployer.portal.RuntimeContext;
import org.jboss.portal.deployer.portal.webapp.WebAppContextDeployer;
import org.jboss.portal.deployer.theme.LayoutDeployer;
import org.jboss.portal.deployer.theme.RenderSetDeployer;
import org.jboss.portal.deployer.theme.ThemeDeployer;
import org.jboss.portal.deployer.theme.container.LayoutDeployment;
import org.jboss.portal.deployer.theme.container.RenderSetDeployment;
import org.jboss.portal.deployer.theme.container.ThemeDeployment;
import org.jboss.portal.deployer.theme.parsing.PortalLayoutParsingDeployer;
import org.jboss.portal.deployer.theme.parsing.PortalRenderSetParsingDeployer;
import org.jboss.portal.deployer.theme.parsing.PortalThemeParsingDeployer;
import org.jboss.portal.metadata.jboss.portlet.JBossPortletAppMetaData;
import org.jboss.portal.metadata.layout.PortalLayoutsMetaData;
import org.jboss.portal.metadata.portal.object.PortalObjectMetaData;
import org.jboss.portal.metadata.portlet.PortletApplication10MetaData;
import org.jboss.portal.metadata.portlet.instances.PortletDeploymentInstancesMetaData;
import org.jboss.portal.metadata.portlet.instances.PortletInstanceMetaData;
import org.jboss.portal.metadata.renderset.PortalRenderSetsMetaData;
import org.jboss.portal.metadata.theme.PortalThemesMetaData;

/**
 * Does the host's part for the deployers: makes them in order, installs into each component
 * deployer a deployment that prints what it is given, then deploys and undeploys the exploded war
 * folder given as argument.
 */
public class DeployerExample
{
   public static void main(String[] args) throws Exception
   {
      MergedPortletParsingDeployer merged = new MergedPortletParsingDeployer();
      // The same defaults file the tests use; per the tests, portlet settings left unset, such as
      // remotable, come out false.
      merged.setStandardPortletFileLocation("standard-jboss-portlet.xml");
      PortletDeployer portlets = new PortletDeployer();
      portlets.addDeployment(new PortletDeployment()
      {
         public void deployPortlets(ServletContext servletContext, URL warRootURL, ClassLoader parentClassLoader,
               String appName, JBossPortletAppMetaData jbossMD, PortletApplication10MetaData standardMD)
         {
            System.out.println("portlets of " + appName + " at " + warRootURL);
            for (String name : standardMD.getPortlets().keySet())
            {
               // Relies on the merged map having an entry for every portlet of portlet.xml, which
               // the test shows holds even for portlets left out of jboss-portlet.xml.
               System.out.println("  portlet " + name + ", remotable " + jbossMD.getPortlets().get(name).getRemotable());
            }
         }

         public void undeployPortlets(URL warRoot)
         {
            System.out.println("undeploy portlets at " + warRoot);
         }
      });
      InstanceDeployer instances = new InstanceDeployer();
      instances.addDeployment(new InstanceDeployment()
      {
         public void deployInstances(PortletDeploymentInstancesMetaData instancesMD, String appName)
         {
            for (PortletInstanceMetaData instance : instancesMD.getInstances())
            {
               System.out.println("instance " + instance.getInstanceId() + " of " + instance.getPortletRef() + " in " + appName);
            }
         }
      });
      PortalObjectDeployer objects = new PortalObjectDeployer();
      objects.addDeployment(new PortalObjectDeployment()
      {
         public void deployObjects(PortalObjectMetaData objectMD, ClassLoader classLoader)
         {
            // Starts with an empty prefix, so the root prints under its own name alone.
            printObject(objectMD, "");
         }
      });
      ThemeDeployer themes = new ThemeDeployer();
      themes.addDeployment(new ThemeDeployment()
      {
         public void deployThemes(RuntimeContext context, PortalThemesMetaData attr)
         {
            System.out.println("themes of " + context.getAppId() + " (context path " + context.getContextPath() + "): " + attr.getThemes());
         }

         public void undeployThemes(String applicationId)
         {
            System.out.println("undeploy themes of " + applicationId);
         }
      });
      LayoutDeployer layouts = new LayoutDeployer();
      layouts.addDeployment(new LayoutDeployment()
      {
         public void deployLayouts(RuntimeContext context, PortalLayoutsMetaData attr)
         {
            System.out.println("layouts of " + context.getAppId() + ": " + attr.getLayouts());
         }

         public void undeployLayouts(String applicationId)
         {
            System.out.println("undeploy layouts of " + applicationId);
         }
      });
      RenderSetDeployer renderSets = new RenderSetDeployer();
      renderSets.addDeployment(new RenderSetDeployment()
      {
         public void deployRenderSets(RuntimeContext context, PortalRenderSetsMetaData attr)
         {
            System.out.println("render sets of " + context.getAppId() + ": " + attr.getRenderSets());
         }

         public void undeployRenderSets(String applicationId)
         {
            System.out.println("undeploy render sets of " + applicationId);
         }
      });

      // One runner holds all sixteen deployers, and undeploy uses this same runner.
      DeployerRunner runner = new DeployerRunner(new WebAppContextDeployer(), new PortletParsingDeployer(),
            new JBossPortletParsingDeployer(), new PortalAppParsingDeployer(), new PortletInstancesParsingDeployer(),
            new PortalObjectParsingDeployer(), new PortalThemeParsingDeployer(), new PortalLayoutParsingDeployer(),
            new PortalRenderSetParsingDeployer(), merged, portlets, instances, objects, themes, layouts, renderSets);
      // Expects the path of an exploded war folder; a name ending in .war gives a context path
      // without that suffix, such as news for news.war.
      VFSDeploymentUnit unit = new VFSDeploymentUnit(new File(args[0]));
      try
      {
         runner.deploy(unit);
         // Runs only if deploy succeeded; a DeploymentException from either call skips what
         // follows and is printed below.
         runner.undeploy(unit);
      }
      catch (DeploymentException e)
      {
         // Appends the cause when there is one, because the top-level exception alone may not say
         // which descriptor or step failed.
         System.out.println(e + (e.getCause() != null ? ", caused by " + e.getCause() : ""));
      }
   }

   /**
    * Prints an object with the slash-joined names of its ancestors before its own, then recurses
    * depth first into its children.
    */
   private static void printObject(PortalObjectMetaData object, String parent)
   {
      System.out.println("portal object " + parent + object.getName());
      for (PortalObjectMetaData child : object.getChildren())
      {
         // The prefix grows by one name and a slash per level, for example default/ for the
         // children of default.
         printObject(child, parent + object.getName() + "/");
      }
   }
}
