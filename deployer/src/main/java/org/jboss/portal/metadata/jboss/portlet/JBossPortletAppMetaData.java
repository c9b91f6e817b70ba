/*
 * Binds jboss-portlet.xml by field. The portlet elements are read into portletList, and the JAXB
 * afterUnmarshal callback indexes them into the portlets map by portlet name. The merged copy of
 * this class also gets defaults filled in.
 */
package org.jboss.portal.metadata.jboss.portlet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * jboss-portlet.xml: the app id and the portlets' settings, keyed by portlet name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class JBossPortletAppMetaData
{
   @XmlElement(name = "app-id")
   private String appId;

   @XmlElement(name = "portlet")
   private List<JBossPortletMetaData> portletList = new ArrayList<JBossPortletMetaData>();

   /**
    * Not bound to XML, so it stays null until afterUnmarshal or setPortlets fills it.
    */
   @XmlTransient
   private Map<String, JBossPortletMetaData> portlets;

   /**
    * Builds a new map in document order on every call. With a duplicate portlet name, the later
    * entry replaces the value but keeps the first one's position.
    */
   void afterUnmarshal(Unmarshaller unmarshaller, Object parent)
   {
      portlets = new LinkedHashMap<String, JBossPortletMetaData>();
      for (JBossPortletMetaData portlet : portletList)
      {
         portlets.put(portlet.getPortletName(), portlet);
      }
   }

   public String getAppId()
   {
      return appId;
   }

   public void setAppId(String appId)
   {
      this.appId = appId;
   }

   public Map<String, JBossPortletMetaData> getPortlets()
   {
      return portlets;
   }

   /**
    * Replaces only the map; portletList is left unchanged.
    */
   public void setPortlets(Map<String, JBossPortletMetaData> portlets)
   {
      this.portlets = portlets;
   }
}
