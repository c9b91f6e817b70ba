/*
 * Drives the advised invoker by hand: the next invoker prints the portlet id it receives and one
 * instance interceptor prints each advised call. For each command-line id it clones, invokes the
 * clone, destroys it, and destroys it again. With the single argument NewsPortlet the clone is _1,
 * the container line names NewsPortlet because the clone id is mapped back, and the second destroy
 * reports No clone _1.
 */
package org.jboss.portal.example;

import java.util.Arrays;

import org.jboss.aop.advice.Interceptor;
import org.jboss.aop.joinpoint.Invocation;
import org.jboss.aop.joinpoint.MethodInvocation;
import org.jboss.portal.core.impl.portlet.state.StatefulPortletInvoker;
import org.jboss.portal.portlet.PortletInvoker;
import org.jboss.portal.portlet.PortletInvokerException;
import org.jboss.portal.portlet.invocation.PortletInvocation;

/**
 * Does the host's part for the advised invoker: the next invoker stands for the portlet container
 * and one instance interceptor prints each call. For each portlet id given, clones it, invokes the
 * clone, destroys the clone and destroys it again.
 */
public class InvokerExample
{
   public static void main(String[] args) throws Exception
   {
      StatefulPortletInvoker invoker = new StatefulPortletInvoker();
      invoker.setNext(new PortletInvoker()
      {
         public void invoke(PortletInvocation invocation)
         {
            System.out.println("container invokes " + invocation.getPortletId());
         }
      });
      invoker._getInstanceAdvisor().insertInterceptor(new Interceptor()
      {
         public Object invoke(Invocation invocation) throws Throwable
         {
            MethodInvocation call = (MethodInvocation)invocation;
            Object[] arguments = call.getArguments();
            if (arguments[0] instanceof PortletInvocation)
            {
               // Replaces only the local array, so the log shows the portlet id while the call's
               // own arguments stay untouched.
               arguments = new Object[]{"invocation of " + ((PortletInvocation)arguments[0]).getPortletId()};
            }
            System.out.println("interceptor: " + call.getMethod().getName() + Arrays.toString(arguments));
            return invocation.invokeNext();
         }
      });
      for (String portletId : args)
      {
         String cloneId = invoker.createClone(portletId);
         System.out.println("cloned " + portletId + " as " + cloneId);
         invoker.invoke(new PortletInvocation(cloneId));
         invoker.destroyClone(cloneId);
         System.out.println("destroyed " + cloneId);
         try
         {
            // The first destroy removed the clone, so this throws and the loop goes on to the next
            // id.
            invoker.destroyClone(cloneId);
         }
         catch (PortletInvokerException e)
         {
            System.out.println("destroying " + cloneId + " again: " + e);
         }
      }
   }
}
