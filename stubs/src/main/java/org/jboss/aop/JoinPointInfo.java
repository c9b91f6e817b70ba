/* Stand-in for the AOP library the invoker was woven with: only what the woven class calls. */
package org.jboss.aop;

import org.jboss.aop.advice.Interceptor;

public class JoinPointInfo
{
   private final Interceptor[] interceptors;

   public JoinPointInfo(Interceptor[] interceptors)
   {
      this.interceptors = interceptors;
   }

   public Interceptor[] getInterceptors()
   {
      return interceptors;
   }
}
