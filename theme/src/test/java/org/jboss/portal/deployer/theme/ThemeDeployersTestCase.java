/*
 * Deploys an exploded news.war through the portlet, theme, layout and render-set deployers, then
 * undeploys it, using one recording proxy to check which deployment callbacks ran, with which app
 * id and context path, and what metadata they received. DeployerRunner runs each deployer that
 * takes all inputs or finds its input attachment on the unit. So the attachments made by the
 * parsing deployers decide whether the theme, layout and render-set deployers act, and undeploy
 * goes back through the ones that acted in reverse.
 */
package org.jboss.portal.deployer.theme;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jboss.deployers.plugins.DeployerRunner;
import org.jboss.deployers.vfs.spi.structure.VFSDeploymentUnit;
import org.jboss.portal.deployer.parsing.JBossPortletParsingDeployer;
import org.jboss.portal.deployer.parsing.MergedPortletParsingDeployer;
import org.jboss.portal.deployer.parsing.PortletParsingDeployer;
import org.jboss.portal.deployer.portal.RuntimeContext;
import org.jboss.portal.deployer.portal.webapp.WebAppContextDeployer;
import org.jboss.portal.deployer.theme.container.LayoutDeployment;
import org.jboss.portal.deployer.theme.container.RenderSetDeployment;
import org.jboss.portal.deployer.theme.container.ThemeDeployment;
import org.jboss.portal.deployer.theme.parsing.PortalLayoutParsingDeployer;
import org.jboss.portal.deployer.theme.parsing.PortalRenderSetParsingDeployer;
import org.jboss.portal.deployer.theme.parsing.PortalThemeParsingDeployer;
import org.jboss.portal.metadata.layout.PortalLayoutsMetaData;
import org.jboss.portal.metadata.renderset.PortalRenderSetsMetaData;
import org.jboss.portal.metadata.theme.PortalThemesMetaData;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ThemeDeployersTestCase
{
   /**
    * A fresh folder is made for each test and deleted after it; it holds the war.
    */
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   @Test
   public void testDeployAndUndeployByAppId() throws Exception
   {
      // The unit's simple name is this folder's name, news.war; the context path the assertions
      // expect, news, is that name without its extension.
      File root = new File(folder.newFolder(), "news.war");
      new File(root, "WEB-INF").mkdirs();
      // Holds pairs of file name and content, which the loop below writes into WEB-INF, where
      // VFSDeploymentUnit looks for metadata files; hence it steps by two.
      String[] files = {"portlet.xml", "<portlet-app xmlns='http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd'/>",
         "jboss-portlet.xml", "<portlet-app><app-id>news-id</app-id></portlet-app>",
         "news-themes.xml", "<themes><theme>light</theme><theme>dark</theme></themes>",
         "news-layouts.xml", "<layouts><layout>columns</layout></layouts>",
         "news-renderSet.xml", "<render-sets><render-set>divs</render-set></render-sets>"};
      for (int i = 0; i < files.length; i += 2)
      {
         Files.write(new File(root, "WEB-INF/" + files[i]).toPath(), files[i + 1].getBytes(StandardCharsets.UTF_8));
      }
      final List<String> calls = new ArrayList<String>();
      final List<Object> metaData = new ArrayList<Object>();
      // One proxy stands for all three deployment interfaces, so the calls list shows the order
      // across deployers. A call whose first argument is a RuntimeContext is a deploy and also
      // records its metadata argument. Any other call records only its first argument, which the
      // assertions expect to be the app id.
      Object deployment = Proxy.newProxyInstance(getClass().getClassLoader(),
         new Class<?>[]{ThemeDeployment.class, LayoutDeployment.class, RenderSetDeployment.class},
         (proxy, method, args) -> {
            if (args[0] instanceof RuntimeContext)
            {
               RuntimeContext context = (RuntimeContext)args[0];
               calls.add(method.getName() + " " + context.getAppId() + " " + context.getContextPath());
               metaData.add(args[1]);
            }
            else
            {
               calls.add(method.getName() + " " + args[0]);
            }
            return null;
         });
      ThemeDeployer themes = new ThemeDeployer();
      themes.addDeployment((ThemeDeployment)deployment);
      LayoutDeployer layouts = new LayoutDeployer();
      layouts.addDeployment((LayoutDeployment)deployment);
      RenderSetDeployer renderSets = new RenderSetDeployer();
      renderSets.addDeployment((RenderSetDeployment)deployment);
      MergedPortletParsingDeployer merged = new MergedPortletParsingDeployer();
      merged.setStandardPortletFileLocation("standard-jboss-portlet.xml");
      // Order matters: the runner deploys in this order and undeploys in reverse, and each
      // deployer can only find attachments put on the unit by those before it.
      DeployerRunner runner = new DeployerRunner(new WebAppContextDeployer(), new PortletParsingDeployer(),
         new JBossPortletParsingDeployer(), new PortalThemeParsingDeployer(), new PortalLayoutParsingDeployer(),
         new PortalRenderSetParsingDeployer(), merged, themes, layouts, renderSets);
      VFSDeploymentUnit unit = new VFSDeploymentUnit(root);

      runner.deploy(unit);
      runner.undeploy(unit);
      // The reverse undeploy order comes from the runner putting each deployer that acted at the
      // front of its list; news-id appears only as the app-id in jboss-portlet.xml.
      assertEquals(Arrays.asList("deployThemes news-id news", "deployLayouts news-id news", "deployRenderSets news-id news",
         "undeployRenderSets news-id", "undeployLayouts news-id", "undeployThemes news-id"), calls);
      // metaData gets entries only from deploy calls, so its indexes follow the deploy order:
      // themes, layouts, render sets.
      assertEquals(Arrays.asList("light", "dark"), ((PortalThemesMetaData)metaData.get(0)).getThemes());
      assertEquals(Arrays.asList("columns"), ((PortalLayoutsMetaData)metaData.get(1)).getLayouts());
      assertEquals(Arrays.asList("divs"), ((PortalRenderSetsMetaData)metaData.get(2)).getRenderSets());
   }
}
