/* Stand-in for the AOP library the invoker was woven with: only what the woven class calls. */
package org.jboss.aop;

import java.util.HashMap;
import java.util.Map;

public class AspectManager
{
   private static final AspectManager INSTANCE = new AspectManager();

   private final Map<Class<?>, ClassAdvisor> advisors = new HashMap<Class<?>, ClassAdvisor>();

   public static AspectManager instance()
   {
      return INSTANCE;
   }

   /**
    * Returns the one advisor of the class, made on the first call.
    */
   public synchronized ClassAdvisor getAdvisor(Class<?> clazz)
   {
      ClassAdvisor advisor = advisors.get(clazz);
      if (advisor == null)
      {
         advisor = new ClassAdvisor(clazz);
         advisors.put(clazz, advisor);
      }
      return advisor;
   }
}
