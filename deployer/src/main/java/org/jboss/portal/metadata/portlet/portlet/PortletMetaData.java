/*
 * Binds one portlet of portlet.xml by field. Its portlet-name must be in the same namespace as its
 * parent, or the name stays unset.
 */
package org.jboss.portal.metadata.portlet.portlet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.jboss.portal.metadata.portlet.PortletApplication10MetaData;

/**
 * A portlet of portlet.xml.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PortletMetaData
{
   @XmlElement(name = "portlet-name", namespace = PortletApplication10MetaData.NAMESPACE)
   private String portletName;

   public String getPortletName()
   {
      return portletName;
   }
}
