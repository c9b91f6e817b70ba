/*
 * Binds one instance by field. portletRef names a portlet by its portlet-name; in the test,
 * NewsInstance refers to NewsPortlet.
 */
package org.jboss.portal.metadata.portlet.instances;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * An instance of portlet-instances.xml and the portlet it refers to.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PortletInstanceMetaData
{
   @XmlElement(name = "instance-id")
   private String instanceId;

   @XmlElement(name = "portlet-ref")
   private String portletRef;

   public String getInstanceId()
   {
      return instanceId;
   }

   public String getPortletRef()
   {
      return portletRef;
   }
}
