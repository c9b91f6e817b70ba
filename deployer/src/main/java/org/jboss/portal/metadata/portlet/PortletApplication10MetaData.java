/*
 * Binds portlet.xml, whose portlet elements must be in the portlet 1.0 namespace, and gives a map
 * view of its portlets by name.
 */
package org.jboss.portal.metadata.portlet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.jboss.portal.metadata.portlet.portlet.PortletMetaData;

/**
 * The standard portlet 1.0 descriptor, portlet.xml.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PortletApplication10MetaData
{
   /**
    * Also the key PortalResolverFactory binds this class under.
    */
   public static final String NAMESPACE = "http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd";

   @XmlElement(name = "portlet", namespace = NAMESPACE)
   private List<PortletMetaData> portlets = new ArrayList<PortletMetaData>();

   /**
    * The portlets keyed by portlet name, in document order.
    */
   public Map<String, PortletMetaData> getPortlets()
   {
      // A new map on each call, so changing it leaves the parsed list untouched. A duplicate name
      // keeps its first position with the later portlet. The test expects NewsPortlet, CMSPortlet,
      // MapPortlet.
      Map<String, PortletMetaData> map = new LinkedHashMap<String, PortletMetaData>();
      for (PortletMetaData portlet : portlets)
      {
         map.put(portlet.getPortletName(), portlet);
      }
      return map;
   }
}
