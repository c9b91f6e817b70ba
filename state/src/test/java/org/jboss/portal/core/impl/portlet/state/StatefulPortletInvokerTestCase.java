/*
 * Checks the advised invoker against a next invoker that records the portlet id each invocation
 * arrives with, once with no interceptors and once with an instance interceptor that logs method
 * names and rewrites one argument.
 */
package org.jboss.portal.core.impl.portlet.state;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import junit.framework.TestCase;

import org.jboss.aop.advice.Interceptor;
import org.jboss.aop.joinpoint.Invocation;
import org.jboss.aop.joinpoint.MethodInvocation;
import org.jboss.portal.portlet.PortletInvoker;
import org.jboss.portal.portlet.PortletInvokerException;
import org.jboss.portal.portlet.invocation.PortletInvocation;

public class StatefulPortletInvokerTestCase extends TestCase
{
   private final List<String> invoked = new ArrayList<String>();

   private final StatefulPortletInvoker invoker = new StatefulPortletInvoker();

   protected void setUp()
   {
      invoker.setNext(new PortletInvoker()
      {
         public void invoke(PortletInvocation invocation)
         {
            invoked.add(invocation.getPortletId());
         }
      });
   }

   public void testWithoutInterceptor() throws Exception
   {
      String cloneId = invoker.createClone("NewsPortlet");
      // A clone of a clone maps to the original, so both invocations below reach the container as
      // NewsPortlet.
      String cloneOfClone = invoker.createClone(cloneId);
      assertFalse(cloneId.equals("NewsPortlet") || cloneId.equals(cloneOfClone));
      invoker.invoke(new PortletInvocation(cloneId));
      invoker.invoke(new PortletInvocation(cloneOfClone));
      // Not a clone id, so it passes through unchanged.
      invoker.invoke(new PortletInvocation("CMSPortlet"));
      assertEquals(Arrays.asList("NewsPortlet", "NewsPortlet", "CMSPortlet"), invoked);
      invoker.destroyClone(cloneId);
      assertDestroyFails(cloneId);
   }

   public void testThroughInstanceInterceptor() throws Exception
   {
      final List<String> calls = new ArrayList<String>();
      invoker._getInstanceAdvisor().insertInterceptor(new Interceptor()
      {
         public Object invoke(Invocation invocation) throws Throwable
         {
            MethodInvocation call = (MethodInvocation)invocation;
            calls.add(call.getMethod().getName());
            // Only createClone gets a String argument here; invoke gets a PortletInvocation, so
            // only the clone is redirected to CMSPortlet and the invocation then arrives as
            // CMSPortlet.
            if ("NewsPortlet".equals(call.getArguments()[0]))
            {
               // setArguments also updates the typed argument that the end of the chain passes on.
               call.setArguments(new Object[]{"CMSPortlet"});
            }
            return invocation.invokeNext();
         }
      });
      String cloneId = invoker.createClone("NewsPortlet");
      invoker.invoke(new PortletInvocation(cloneId));
      assertEquals(Arrays.asList("CMSPortlet"), invoked);
      invoker.destroyClone(cloneId);
      assertEquals(Arrays.asList("createClone", "invoke", "destroyClone"), calls);
      // NewsPortlet never was a clone id, so destroying it fails.
      assertDestroyFails("NewsPortlet");
   }

   private void assertDestroyFails(String portletId)
   {
      try
      {
         invoker.destroyClone(portletId);
         fail();
      }
      catch (Exception e)
      {
         // fail throws an Error, which this catch does not take; the exact class check rejects
         // wrapped or subclassed exceptions.
         assertEquals(PortletInvokerException.class, e.getClass());
      }
   }
}
