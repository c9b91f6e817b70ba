package org.jboss.portal.portlet;

import org.jboss.portal.common.invocation.InvocationException;
import org.jboss.portal.portlet.invocation.PortletInvocation;

/**
 * Invokes the portlet that an invocation targets.
 */
public interface PortletInvoker
{
   void invoke(PortletInvocation invocation) throws PortletInvokerException, InvocationException;
}
