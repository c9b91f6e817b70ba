/*
 * Reads each instance element of portlet-instances.xml into a list in document order; the list
 * starts empty, so an empty descriptor gives no instances.
 */
package org.jboss.portal.metadata.portlet.instances;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * portlet-instances.xml: the instances to make of the application's portlets.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PortletDeploymentInstancesMetaData
{
   @XmlElement(name = "instance")
   private List<PortletInstanceMetaData> instances = new ArrayList<PortletInstanceMetaData>();

   public List<PortletInstanceMetaData> getInstances()
   {
      return instances;
   }
}
