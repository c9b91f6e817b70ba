package org.jboss.portal.portlet;

/**
 * Raised by a portlet invoker.
 */
public class PortletInvokerException extends Exception
{
   public PortletInvokerException(String message)
   {
      super(message);
   }
}
