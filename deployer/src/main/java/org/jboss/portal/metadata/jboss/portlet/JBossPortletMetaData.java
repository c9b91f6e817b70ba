package org.jboss.portal.metadata.jboss.portlet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * A portlet of jboss-portlet.xml; a setting left out of the file is unset (null).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class JBossPortletMetaData implements Cloneable
{
   @XmlElement(name = "portlet-name")
   private String portletName;

   @XmlElement(name = "remotable")
   private Boolean remotable;

   public String getPortletName()
   {
      return portletName;
   }

   public Boolean getRemotable()
   {
      return remotable;
   }

   /**
    * Gives each unset setting the defaults' value.
    */
   public void merge(JBossPortletMetaData defaults)
   {
      if (remotable == null)
      {
         remotable = defaults.remotable;
      }
   }

   public JBossPortletMetaData clone()
   {
      try
      {
         return (JBossPortletMetaData)super.clone();
      }
      catch (CloneNotSupportedException e)
      {
         throw new AssertionError(e);
      }
   }
}
