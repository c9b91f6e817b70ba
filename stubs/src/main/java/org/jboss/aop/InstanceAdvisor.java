/* Stand-in for the AOP library the invoker was woven with: only what the woven class calls. */
package org.jboss.aop;

import org.jboss.aop.advice.Interceptor;

public interface InstanceAdvisor
{
   void insertInterceptor(Interceptor interceptor);

   Interceptor[] getInterceptors(Interceptor[] classChain);
}
