/* Stand-in for the AOP library the invoker was woven with: only what the woven class calls. */
package org.jboss.aop;

import java.lang.reflect.Method;

import org.jboss.aop.advice.Interceptor;

public class MethodInfo extends JoinPointInfo
{
   private final Method advisedMethod;
   private final Method unadvisedMethod;
   private final long hash;
   private final Advisor advisor;

   /**
    * In this stub the interceptor chain is fixed when the info is built, unlike the library, where
    * the advisor can set it again later.
    */
   public MethodInfo(Method advisedMethod, Method unadvisedMethod, long hash, Advisor advisor, Interceptor[] interceptors)
   {
      super(interceptors);
      this.advisedMethod = advisedMethod;
      this.unadvisedMethod = unadvisedMethod;
      this.hash = hash;
      this.advisor = advisor;
   }

   public Method getAdvisedMethod()
   {
      return advisedMethod;
   }

   public Method getUnadvisedMethod()
   {
      return unadvisedMethod;
   }

   public long getHash()
   {
      return hash;
   }

   public Advisor getAdvisor()
   {
      return advisor;
   }
}
