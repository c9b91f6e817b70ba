/*
 * Builds throwaway exploded wars in a temporary folder and runs chains of deployers over them with
 * DeployerRunner. The tests check three things: the parsed attachments; how the merged jboss
 * metadata picks its app id and fills portlet defaults; and what the component deployers hand to
 * their deployments, in what order. The component deployments are one dynamic proxy that only
 * records each call's arguments.
 */
package org.jboss.portal.deployer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.jboss.deployers.plugins.DeployerRunner;
import org.jboss.deployers.spi.DeploymentException;
import org.jboss.deployers.spi.deployer.helpers.AbstractDeployer;
import org.jboss.deployers.vfs.spi.structure.VFSDeploymentUnit;
import org.jboss.portal.deployer.container.InstanceDeployment;
import org.jboss.portal.deployer.container.PortalObjectDeployment;
import org.jboss.portal.deployer.container.PortletDeployment;
import org.jboss.portal.deployer.parsing.JBossPortletParsingDeployer;
import org.jboss.portal.deployer.parsing.MergedPortletParsingDeployer;
import org.jboss.portal.deployer.parsing.PortalAppParsingDeployer;
import org.jboss.portal.deployer.parsing.PortalObjectParsingDeployer;
import org.jboss.portal.deployer.parsing.PortletInstancesParsingDeployer;
import org.jboss.portal.deployer.parsing.PortletParsingDeployer;
import org.jboss.portal.deployer.portal.webapp.WebAppContextDeployer;
import org.jboss.portal.metadata.jboss.app.PortalAppMetaData;
import org.jboss.portal.metadata.jboss.portlet.JBossPortletAppMetaData;
import org.jboss.portal.metadata.jboss.portlet.JBossPortletMetaData;
import org.jboss.portal.metadata.portal.object.PortalObjectMetaData;
import org.jboss.portal.metadata.portlet.PortletApplication10MetaData;
import org.jboss.portal.metadata.portlet.instances.PortletDeploymentInstancesMetaData;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DeployersTestCase
{
   /**
    * Three portlets in the portlet 1.0 namespace. Only NewsPortlet has extra content, so the other
    * two are bare, as used by the default-filling checks.
    */
   static final String PORTLET_XML = "<portlet-app xmlns='http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd' version='1.0'>"
      + "<portlet><portlet-name>NewsPortlet</portlet-name><portlet-class>News</portlet-class></portlet>"
      + "<portlet><portlet-name>CMSPortlet</portlet-name></portlet>"
      + "<portlet><portlet-name>MapPortlet</portlet-name></portlet></portlet-app>";

   /**
    * JUnit gives each test a new folder, so the fixed war name never clashes between tests.
    */
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();

   /**
    * Makes an exploded war whose WEB-INF holds the given files, as name and content pairs.
    */
   VFSDeploymentUnit war(String... files) throws Exception
   {
      // The name news.war is what gives the context path news, which the merge tests expect as the
      // last fallback for the app id.
      File root = new File(folder.newFolder(), "news.war");
      new File(root, "WEB-INF").mkdirs();
      // Files come in name/content pairs, so an odd count runs past the end of the array.
      for (int i = 0; i < files.length; i += 2)
      {
         Files.write(new File(root, "WEB-INF/" + files[i]).toPath(), files[i + 1].getBytes(StandardCharsets.UTF_8));
      }
      return new VFSDeploymentUnit(root);
   }

   @Test
   public void testParsingDeployers() throws Exception
   {
      VFSDeploymentUnit unit = war("portlet.xml", PORTLET_XML,
         "jboss-portlet.xml", "<portlet-app><app-id>news</app-id><portlet><portlet-name>NewsPortlet</portlet-name><remotable>true</remotable></portlet></portlet-app>",
         "jboss-portal-app.xml", "<jboss-portal-app><app-name>newsApp</app-name></jboss-portal-app>",
         "portlet-instances.xml", "<portlet-instances><instance><instance-id>NewsInstance</instance-id><portlet-ref>NewsPortlet</portlet-ref></instance></portlet-instances>",
         "news-object.xml", "<portal-object><name>default</name><portal-object><name>news</name></portal-object></portal-object>");
      // No WebAppContextDeployer or merge step here; only the raw descriptors are parsed.
      new DeployerRunner(new PortletParsingDeployer(), new JBossPortletParsingDeployer(), new PortalAppParsingDeployer(),
         new PortletInstancesParsingDeployer(), new PortalObjectParsingDeployer()).deploy(unit);

      // Key order proves document order is kept: NewsPortlet, CMSPortlet, MapPortlet.
      assertEquals(Arrays.asList("NewsPortlet", "CMSPortlet", "MapPortlet"),
         Arrays.asList(unit.getAttachment(PortletApplication10MetaData.class).getPortlets().keySet().toArray()));
      JBossPortletAppMetaData jboss = unit.getAttachment(JBossPortletAppMetaData.class);
      assertEquals("news", jboss.getAppId());
      assertEquals(Boolean.TRUE, jboss.getPortlets().get("NewsPortlet").getRemotable());
      assertEquals("newsApp", unit.getAttachment(PortalAppMetaData.class).getAppName());
      PortletDeploymentInstancesMetaData instances = unit.getAttachment(PortletDeploymentInstancesMetaData.class);
      assertEquals("NewsInstance", instances.getInstances().get(0).getInstanceId());
      assertEquals("NewsPortlet", instances.getInstances().get(0).getPortletRef());
      PortalObjectMetaData object = unit.getAttachment(PortalObjectMetaData.class);
      assertEquals("default", object.getName());
      assertEquals("news", object.getChildren().get(0).getName());
   }

   /**
    * Runs the parsing chain and then the merge step, and returns the merged attachment. When
    * withContextPath is false, copyOfRange starts at index 1 and drops WebAppContextDeployer, so
    * no context path is attached.
    */
   JBossPortletAppMetaData merge(boolean withContextPath, String... files) throws Exception
   {
      MergedPortletParsingDeployer merged = new MergedPortletParsingDeployer();
      // Defaults file whose values fill unset portlet settings in the merged metadata.
      merged.setStandardPortletFileLocation("standard-jboss-portlet.xml");
      AbstractDeployer[] deployers = {new WebAppContextDeployer(), new PortletParsingDeployer(),
         new JBossPortletParsingDeployer(), new PortalAppParsingDeployer(), merged};
      VFSDeploymentUnit unit = war(files);
      new DeployerRunner(Arrays.copyOfRange(deployers, withContextPath ? 0 : 1, deployers.length)).deploy(unit);
      return unit.getAttachment(MergedPortletParsingDeployer.PORTLET_MERGED_ATTACHMENT_NAME, JBossPortletAppMetaData.class);
   }

   @Test
   public void testMergedAppId() throws Exception
   {
      String app = "<jboss-portal-app><app-name>newsApp</app-name></jboss-portal-app>";
      // An app-id in jboss-portlet.xml wins over the app name.
      assertEquals("news-id", merge(true, "portlet.xml", PORTLET_XML, "jboss-portal-app.xml", app,
         "jboss-portlet.xml", "<portlet-app><app-id>news-id</app-id></portlet-app>").getAppId());
      // With no app-id, the app-name of jboss-portal-app.xml is used.
      assertEquals("newsApp", merge(true, "portlet.xml", PORTLET_XML, "jboss-portal-app.xml", app,
         "jboss-portlet.xml", "<portlet-app/>").getAppId());
      // With neither descriptor, the context path news, taken from news.war, is used.
      assertEquals("news", merge(true, "portlet.xml", PORTLET_XML).getAppId());
      try
      {
         // With no app-id, no app name and no context path, the merge must fail with a
         // DeploymentException.
         merge(false, "portlet.xml", PORTLET_XML);
         fail();
      }
      catch (DeploymentException expected)
      {
      }
   }

   @Test
   public void testMergedPortletDefaults() throws Exception
   {
      Map<String, JBossPortletMetaData> portlets = merge(true, "portlet.xml", PORTLET_XML, "jboss-portlet.xml", "<portlet-app>"
         + "<portlet><portlet-name>NewsPortlet</portlet-name><remotable>true</remotable></portlet>"
         + "<portlet><portlet-name>CMSPortlet</portlet-name></portlet></portlet-app>").getPortlets();
      assertEquals(Boolean.TRUE, portlets.get("NewsPortlet").getRemotable());
      // CMSPortlet is listed without remotable, so it takes the default, false.
      assertEquals(Boolean.FALSE, portlets.get("CMSPortlet").getRemotable());
      // MapPortlet is missing from jboss-portlet.xml entirely yet still gets an entry, with
      // defaults.
      assertEquals(Boolean.FALSE, portlets.get("MapPortlet").getRemotable());
      // Only portlets declared in portlet.xml appear; nothing named DefaultPortlet is added.
      assertNull(portlets.get("DefaultPortlet"));
      Map<String, JBossPortletMetaData> copies = merge(true, "portlet.xml", PORTLET_XML).getPortlets();
      // Each defaulted portlet gets its own object, so changing one leaves the others alone.
      assertNotSame(copies.get("CMSPortlet"), copies.get("MapPortlet"));
   }

   @Test
   public void testPortletInstanceAndObjectDeployers() throws Exception
   {
      final List<Object[]> calls = new ArrayList<Object[]>();
      // One proxy implements all three deployment interfaces and logs each call's arguments in
      // call order; returning null suits their void methods.
      Object deployment = Proxy.newProxyInstance(getClass().getClassLoader(),
         new Class<?>[]{PortletDeployment.class, InstanceDeployment.class, PortalObjectDeployment.class},
         (proxy, method, args) -> {
            calls.add(args);
            return null;
         });
      PortletDeployer portlets = new PortletDeployer();
      portlets.addDeployment((PortletDeployment)deployment);
      InstanceDeployer instances = new InstanceDeployer();
      instances.addDeployment((InstanceDeployment)deployment);
      PortalObjectDeployer objects = new PortalObjectDeployer();
      objects.addDeployment((PortalObjectDeployment)deployment);
      MergedPortletParsingDeployer merged = new MergedPortletParsingDeployer();
      merged.setStandardPortletFileLocation("standard-jboss-portlet.xml");
      VFSDeploymentUnit unit = war("portlet.xml", PORTLET_XML,
         "portlet-instances.xml", "<portlet-instances/>", "news-object.xml", "<portal-object/>");
      // Runner order puts portlets before instances and objects, so calls index 0, 1 and 2 below
      // are deploy portlets, instances and objects.
      DeployerRunner runner = new DeployerRunner(new WebAppContextDeployer(), new PortletParsingDeployer(),
         new PortletInstancesParsingDeployer(), new PortalObjectParsingDeployer(), merged, portlets, instances, objects);
      runner.deploy(unit);

      URL warRoot = unit.getRoot().toURL();
      JBossPortletAppMetaData jboss = unit.getAttachment(MergedPortletParsingDeployer.PORTLET_MERGED_ATTACHMENT_NAME, JBossPortletAppMetaData.class);
      // The servlet context is null because the unit has no ServletContext attachment; the app id
      // is news, from the context path.
      assertEquals(Arrays.asList(null, warRoot, unit.getClassLoader(), "news", jboss, unit.getAttachment(PortletApplication10MetaData.class)),
         Arrays.asList(calls.get(0)));
      assertEquals(Boolean.TRUE, unit.getAttachment("portlet.deployed", Boolean.class));
      // Instances receive the same app id as the portlets.
      assertEquals(Arrays.asList(unit.getAttachment(PortletDeploymentInstancesMetaData.class), "news"), Arrays.asList(calls.get(1)));
      // Portal objects receive the unit's class loader, not an app id.
      assertEquals(Arrays.asList(unit.getAttachment(PortalObjectMetaData.class), unit.getClassLoader()), Arrays.asList(calls.get(2)));
      runner.undeploy(unit);
      // Undeploy passes only the war root, the same URL used at deploy time.
      assertEquals(Arrays.asList(warRoot), Arrays.asList(calls.get(3)));
      // Exactly four calls: the two empty undeploy methods add nothing to the log.
      assertEquals(4, calls.size());
   }
}
