/*
 * Runs at the installed stage to produce the final jboss portlet metadata of a portlet
 * application. It reads the parsed portlet.xml and jboss-portlet.xml metadata plus the web context
 * path, creates empty jboss metadata when none was parsed, and settles the application id. It then
 * loads a defaults file from the class path, takes its DefaultPortlet entry and applies it to each
 * portlet declared in portlet.xml. The result is attached under PORTLET_MERGED_ATTACHMENT_NAME.
 * The standard file location must be set before deploy is called.
 */
package org.jboss.portal.deployer.parsing;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.jboss.deployers.spi.DeploymentException;
import org.jboss.deployers.spi.deployer.DeploymentStages;
import org.jboss.deployers.spi.deployer.helpers.AbstractDeployer;
import org.jboss.deployers.structure.spi.DeploymentUnit;
import org.jboss.logging.Logger;
import org.jboss.portal.deployer.portal.PortalEntityResolver;
import org.jboss.portal.deployer.portal.PortalResolverFactory;
import org.jboss.portal.deployer.portal.PortalUnmarshallerFactory;
import org.jboss.portal.deployer.portal.webapp.WebAppContextDeployer;
import org.jboss.portal.metadata.jboss.app.PortalAppMetaData;
import org.jboss.portal.metadata.jboss.portlet.JBossPortletAppMetaData;
import org.jboss.portal.metadata.jboss.portlet.JBossPortletMetaData;
import org.jboss.portal.metadata.portlet.PortletApplication10MetaData;
import org.jboss.portal.metadata.portlet.portlet.PortletMetaData;
import org.jboss.xb.binding.Unmarshaller;
import org.jboss.xb.binding.sunday.unmarshalling.SchemaBindingResolver;
import org.xml.sax.InputSource;

/**
 * Assembles the standard and jboss portlet meta data and merges in the default portlet meta data.
 *
 */

public class MergedPortletParsingDeployer extends AbstractDeployer
{
   /**
    * Attachment name for the merged result, such as
    * merged.org.jboss.portal.metadata.jboss.portlet.JBossPortletAppMetaData, kept apart from the
    * plain JBossPortletAppMetaData attachment.
    */
   public static final String PORTLET_MERGED_ATTACHMENT_NAME =  "merged." + JBossPortletAppMetaData.class.getName();

   /**
    * The logger.
    */
   protected final Logger log = Logger.getLogger(getClass());

   /**
    * The standard jboss portlet file that contains the defaults for a
    * portlet.
    */
   protected String standardPortletFileLocation;

   protected PortalEntityResolver entityResolver;


   public MergedPortletParsingDeployer()
   {
      // Declares the attachments read and written, so the deployer framework can order this
      // deployer after the parsing deployers that produce them.
      setAllInputs(false);
      setInput(PortletApplication10MetaData.class);
      addInput(JBossPortletAppMetaData.class);
      addInput(WebAppContextDeployer.PORTLET_APP_CONTEXT_PATH_ATTACHMENT);
      setOutput(JBossPortletAppMetaData.class);
      addOutput(PORTLET_MERGED_ATTACHMENT_NAME);
      setStage(DeploymentStages.INSTALLED);
   }

   public String getStandardPortletFileLocation()
   {
      return standardPortletFileLocation;
   }

   public void setStandardPortletFileLocation(String standardPortletFileLocation)
   {
      this.standardPortletFileLocation = standardPortletFileLocation;
   }


   /**
    * The merged object is the parsed jboss attachment itself, changed in place, so the plain
    * JBossPortletAppMetaData attachment also shows the app id and the merged defaults.
    */
   public void deploy(DeploymentUnit unit) throws DeploymentException {
      PortletApplication10MetaData portletAppMetaData = unit.getAttachment(PortletApplication10MetaData.class);
      JBossPortletAppMetaData jbossAppMetaData = unit.getAttachment(JBossPortletAppMetaData.class);
      String contextPath = unit.getAttachment(WebAppContextDeployer.PORTLET_APP_CONTEXT_PATH_ATTACHMENT, String.class);
      PortalAppMetaData appMetaData = unit.getAttachment(PortalAppMetaData.class);

      // A unit with portlet.xml but no jboss-portlet.xml still gets jboss metadata, with an empty
      // portlet map for the defaults to fill.
      if (jbossAppMetaData == null)
      {
         jbossAppMetaData = createJBossPortletMetaData();
      }

      //If the jbossAppMetaData does not contain a app id, use the app id from the
      //portal app meta data or use the context path for the applicaiton
      if (jbossAppMetaData.getAppId() == null)
      {
         if (appMetaData != null && appMetaData.getAppName() != null)
         {
            jbossAppMetaData.setAppId(appMetaData.getAppName());
         }
         else if (contextPath != null)
         {
            // Example: with no app name from jboss-portal-app.xml and a context path of "myapp",
            // the app id becomes "myapp".
            jbossAppMetaData.setAppId(contextPath);
         }
         else
         {
            throw new DeploymentException("Could not determine the app id for the portlet. It could " +
                  "not be determined from jboss-portlet.xml or jboss-portal-app.xml and the context path" +
                  " for the deployment could not be determined");
         }
      }

      //Merge the jboss standard portlets with the defaults
      merge(jbossAppMetaData, portletAppMetaData);

      // Add the metadata
      unit.addAttachment(PORTLET_MERGED_ATTACHMENT_NAME, jbossAppMetaData, JBossPortletAppMetaData.class);
   }


   /**
    * Reads the defaults file again on each call and unmarshals it with the same resolver and
    * unmarshaller the parsing deployers use. If the file yields no metadata or has no
    * DefaultPortlet entry, the jboss metadata is left unchanged.
    */
   protected void merge(JBossPortletAppMetaData jbossAppMetaData, PortletApplication10MetaData portletAppMetaData) throws DeploymentException
   {
      try (InputStream stream = getClass().getClassLoader().getResourceAsStream(standardPortletFileLocation))
      {
         InputSource source = new InputSource(stream);
         SchemaBindingResolver resolver = PortalResolverFactory.getInstance().getSchemaBindingResolver();
         Unmarshaller unmarshaller = PortalUnmarshallerFactory.getInstance().getUnmarshaller();
         JBossPortletAppMetaData defaultAppMetaData = (JBossPortletAppMetaData)unmarshaller.unmarshal(source, resolver);

         if (defaultAppMetaData != null)
         {
            log.debug("Found standard jboss app meta data");
            JBossPortletMetaData defaultPortletMetaData = defaultAppMetaData.getPortlets().get("DefaultPortlet");

            if (defaultPortletMetaData != null)
            {
               log.debug("Found default jboss portlet meta data");

               // Iterates the portlet.xml portlets, not the jboss-portlet.xml ones, so a jboss
               // entry whose name is absent from portlet.xml gets no defaults. Example:
               // portlet.xml declares A and B and jboss-portlet.xml declares only A; A is merged
               // with the defaults and B receives a clone of them.
               for (PortletMetaData portlet : portletAppMetaData.getPortlets().values())
               {
                  String name = portlet.getPortletName();

                  // Metadata parsed from a jboss-portlet.xml without portlets may carry a null
                  // map, so the map is created the first time it is needed.
                  if (jbossAppMetaData.getPortlets() == null)
                  {
                     Map<String, JBossPortletMetaData> jbossPortlets = new HashMap<String, JBossPortletMetaData>();
                     jbossAppMetaData.setPortlets(jbossPortlets);
                  }

                  JBossPortletMetaData jbossPortletMD = jbossAppMetaData.getPortlets().get(name);

                  if (jbossPortletMD != null)
                  {
                     log.debug("Merging default jboss portlet meta data for " + name);
                     jbossPortletMD.merge(defaultPortletMetaData);
                  }
                  else
                  {
                     log.debug("Using default jboss portlet meta data for " + name);
                     // Stores the result of clone() rather than the DefaultPortlet object read
                     // from the defaults file.
                     jbossAppMetaData.getPortlets().put(name,defaultPortletMetaData.clone());
                  }
               }
            }
         }
      }
      catch (Throwable e) {
         // Any Throwable from opening, unmarshalling or merging, errors included, surfaces as a
         // DeploymentException that fails the unit's deployment.
         throw new DeploymentException("Cannot deploy portlet application",e);
      }
   }

   /**
    * Creates a {@link JBossPortletAppMetaData} object
    */
   protected JBossPortletAppMetaData createJBossPortletMetaData()
   {
      JBossPortletAppMetaData jbossPortletAppMetaData = new JBossPortletAppMetaData();

      Map<String, JBossPortletMetaData> portletMap = new HashMap<String, JBossPortletMetaData>();

      jbossPortletAppMetaData.setPortlets(portletMap);

      return jbossPortletAppMetaData;
   }

}
