package org.jboss.portal.portlet.invocation;

/**
 * An invocation of the portlet whose id it carries.
 */
public class PortletInvocation
{
   private String portletId;

   public PortletInvocation(String portletId)
   {
      this.portletId = portletId;
   }

   public String getPortletId()
   {
      return portletId;
   }

   public void setPortletId(String portletId)
   {
      this.portletId = portletId;
   }
}
