/*
 * Reads each render-set element of a render set descriptor as a plain string into a list, in
 * document order, that starts empty.
 */
package org.jboss.portal.metadata.renderset;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * The names declared in a *-renderSet.xml file.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PortalRenderSetsMetaData
{
   @XmlElement(name = "render-set")
   private List<String> renderSets = new ArrayList<String>();

   public List<String> getRenderSets()
   {
      return renderSets;
   }
}
