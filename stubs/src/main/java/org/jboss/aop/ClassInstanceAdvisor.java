/* Stand-in for the AOP library the invoker was woven with: only what the woven class calls. */
package org.jboss.aop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jboss.aop.advice.Interceptor;

public class ClassInstanceAdvisor implements InstanceAdvisor
{
   public boolean hasInstanceAspects;

   private final List<Interceptor> interceptors = new ArrayList<Interceptor>();

   public ClassInstanceAdvisor(Object instance)
   {
   }

   public void insertInterceptor(Interceptor interceptor)
   {
      interceptors.add(interceptor);
      hasInstanceAspects = true;
   }

   /**
    * Returns the class chain, which may be null, followed by this instance's interceptors.
    */
   public Interceptor[] getInterceptors(Interceptor[] classChain)
   {
      List<Interceptor> chain = new ArrayList<Interceptor>();
      if (classChain != null)
      {
         chain.addAll(Arrays.asList(classChain));
      }
      chain.addAll(interceptors);
      return chain.toArray(new Interceptor[chain.size()]);
   }
}
