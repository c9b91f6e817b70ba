/*
 * Reads each layout element of a layouts descriptor as a plain string, in document order, into a
 * list that starts empty when the file declares none.
 */
package org.jboss.portal.metadata.layout;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * The names declared in a *-layouts.xml file.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PortalLayoutsMetaData
{
   @XmlElement(name = "layout")
   private List<String> layouts = new ArrayList<String>();

   public List<String> getLayouts()
   {
      return layouts;
   }
}
