/* Stand-in for the AOP library the invoker was woven with: only what the woven class calls. */
package org.jboss.aop;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Fills each static field aop$MethodInfo_<method><hash> of the advised class (the hash's digits,
 * with _N_ before a negative one) with a weak reference to the MethodInfo of that method. The
 * infos are kept here so that the references are never cleared. No class-level interceptors are
 * bound.
 */
public class ClassAdvisor extends Advisor
{
   private static final String PREFIX = "aop$MethodInfo_";

   private final List<MethodInfo> methodInfos = new ArrayList<MethodInfo>();

   public ClassAdvisor(Class<?> clazz)
   {
      for (Field field : clazz.getDeclaredFields())
      {
         if (!Modifier.isStatic(field.getModifiers()) || !field.getName().startsWith(PREFIX))
         {
            continue;
         }
         String nameAndHash = field.getName().substring(PREFIX.length());
         for (Method advised : clazz.getDeclaredMethods())
         {
            if (!nameAndHash.startsWith(advised.getName()))
            {
               continue;
            }
            String hash = nameAndHash.substring(advised.getName().length());
            if (!hash.matches("(_N_)?\\d+"))
            {
               continue;
            }
            long methodHash = Long.parseLong(hash.replace("_N_", "-"));
            String unadvisedName = clazz.getName().replace('.', '$') + "$" + advised.getName() + "$aop";
            try
            {
               Method unadvised = clazz.getDeclaredMethod(unadvisedName, advised.getParameterTypes());
               MethodInfo info = new MethodInfo(advised, unadvised, methodHash, this, null);
               methodInfos.add(info);
               field.setAccessible(true);
               field.set(null, new WeakReference<MethodInfo>(info));
            }
            catch (Exception e)
            {
               throw new RuntimeException("Cannot advise " + field.getName(), e);
            }
            break;
         }
      }
   }
}
