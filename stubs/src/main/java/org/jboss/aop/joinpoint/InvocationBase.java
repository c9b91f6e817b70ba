/* Stand-in for the AOP library the invoker was woven with: only what the woven class calls. */
package org.jboss.aop.joinpoint;

import org.jboss.aop.Advisor;
import org.jboss.aop.advice.Interceptor;

public abstract class InvocationBase implements Invocation
{
   protected Interceptor[] interceptors;
   protected int currentInterceptor;
   protected Advisor advisor;
   protected Object targetObject;
   protected Object metadata;
   protected Object instanceResolver;

   public InvocationBase(Interceptor[] interceptors)
   {
      this.interceptors = interceptors;
   }

   public InvocationBase()
   {
   }

   public void setTargetObject(Object targetObject)
   {
      this.targetObject = targetObject;
   }

   public void setAdvisor(Advisor advisor)
   {
      this.advisor = advisor;
   }
}
