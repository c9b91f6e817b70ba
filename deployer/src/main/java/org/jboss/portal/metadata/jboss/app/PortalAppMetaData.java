/*
 * Binds the app-name element of the portal app descriptor by field. The test shows this name
 * becomes the merged app id when jboss-portlet.xml gives none.
 */
package org.jboss.portal.metadata.jboss.app;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * jboss-portal-app.xml.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PortalAppMetaData
{
   @XmlElement(name = "app-name")
   private String appName;

   public String getAppName()
   {
      return appName;
   }
}
