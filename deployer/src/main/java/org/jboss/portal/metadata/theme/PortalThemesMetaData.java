/*
 * Reads each theme element of a themes descriptor as a plain string into a list, in document
 * order, that starts empty when none are declared.
 */
package org.jboss.portal.metadata.theme;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * The names declared in a *-themes.xml file.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PortalThemesMetaData
{
   @XmlElement(name = "theme")
   private List<String> themes = new ArrayList<String>();

   public List<String> getThemes()
   {
      return themes;
   }
}
