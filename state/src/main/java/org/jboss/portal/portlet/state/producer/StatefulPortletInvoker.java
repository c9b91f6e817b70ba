package org.jboss.portal.portlet.state.producer;

import java.util.HashMap;
import java.util.Map;

import org.jboss.portal.common.invocation.InvocationException;
import org.jboss.portal.portlet.PortletInvoker;
import org.jboss.portal.portlet.PortletInvokerException;
import org.jboss.portal.portlet.invocation.PortletInvocation;

/**
 * Keeps the clones it made of portlets and hands invocations of a clone to the next invoker as
 * invocations of the portlet it was cloned from.
 */
public class StatefulPortletInvoker implements PortletInvoker
{
   /** The portlet each clone was made from, keyed by clone id. */
   private final Map<String, String> clones = new HashMap<String, String>();

   private int lastCloneId;

   private PortletInvoker next;

   public void setNext(PortletInvoker next)
   {
      this.next = next;
   }

   /**
    * Returns the id of a new clone; a clone of a clone is a clone of the same portlet.
    */
   public synchronized String createClone(String portletId) throws PortletInvokerException
   {
      String cloneId = "_" + ++lastCloneId;
      clones.put(cloneId, clones.containsKey(portletId) ? clones.get(portletId) : portletId);
      return cloneId;
   }

   public synchronized void destroyClone(String portletId) throws PortletInvokerException
   {
      if (clones.remove(portletId) == null)
      {
         throw new PortletInvokerException("No clone " + portletId);
      }
   }

   public void invoke(PortletInvocation invocation) throws PortletInvokerException, InvocationException
   {
      String portletId;
      synchronized (this)
      {
         portletId = clones.get(invocation.getPortletId());
      }
      if (portletId != null)
      {
         invocation.setPortletId(portletId);
      }
      next.invoke(invocation);
   }
}
