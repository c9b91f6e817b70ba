/*
 * Keeps one eagerly created SchemaBindingResolver shared by the whole process, in which each
 * portal descriptor key is bound to the metadata class it is read into. The private constructor
 * makes all the bindings, so every getInstance caller gets the same filled resolver.
 */
package org.jboss.portal.deployer.portal;

import org.jboss.portal.metadata.jboss.app.PortalAppMetaData;
import org.jboss.portal.metadata.jboss.portlet.JBossPortletAppMetaData;
import org.jboss.portal.metadata.layout.PortalLayoutsMetaData;
import org.jboss.portal.metadata.portal.object.PortalObjectMetaData;
import org.jboss.portal.metadata.portlet.PortletApplication10MetaData;
import org.jboss.portal.metadata.portlet.instances.PortletDeploymentInstancesMetaData;
import org.jboss.portal.metadata.renderset.PortalRenderSetsMetaData;
import org.jboss.portal.metadata.theme.PortalThemesMetaData;
import org.jboss.xb.binding.sunday.unmarshalling.SchemaBindingResolver;

/**
 * Holds the one resolver that binds every portal descriptor to its metadata class.
 */
public class PortalResolverFactory
{
   private static final PortalResolverFactory INSTANCE = new PortalResolverFactory();

   /**
    * Mutable and shared: it is created once and handed out as is.
    */
   private final SchemaBindingResolver resolver = new SchemaBindingResolver();

   private PortalResolverFactory()
   {
      // Only portlet.xml is keyed by its XML namespace; the other seven keys are plain names such
      // as portlet-app and themes, eight bindings in all.
      resolver.addClassBinding(PortletApplication10MetaData.NAMESPACE, PortletApplication10MetaData.class);
      resolver.addClassBinding("portlet-app", JBossPortletAppMetaData.class);
      resolver.addClassBinding("jboss-portal-app", PortalAppMetaData.class);
      resolver.addClassBinding("portlet-instances", PortletDeploymentInstancesMetaData.class);
      resolver.addClassBinding("portal-object", PortalObjectMetaData.class);
      resolver.addClassBinding("themes", PortalThemesMetaData.class);
      resolver.addClassBinding("layouts", PortalLayoutsMetaData.class);
      resolver.addClassBinding("render-sets", PortalRenderSetsMetaData.class);
   }

   public static PortalResolverFactory getInstance()
   {
      return INSTANCE;
   }

   /**
    * Returns the shared resolver itself, not a copy, so any binding a caller adds is seen by every
    * other caller.
    */
   public SchemaBindingResolver getSchemaBindingResolver()
   {
      return resolver;
   }
}
