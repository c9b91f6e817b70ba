/*
 * Forms a tree: each nested portal-object element becomes a child holding its own children. In the
 * test, default has the child news, and the example prints that as default and default/news.
 */
package org.jboss.portal.metadata.portal.object;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * A portal object of an *object.xml file, with its nested objects.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PortalObjectMetaData
{
   @XmlElement(name = "name")
   private String name;

   /**
    * Uses the same element name as the root, which is what allows nesting to any depth.
    */
   @XmlElement(name = "portal-object")
   private List<PortalObjectMetaData> children = new ArrayList<PortalObjectMetaData>();

   public String getName()
   {
      return name;
   }

   public List<PortalObjectMetaData> getChildren()
   {
      return children;
   }
}
