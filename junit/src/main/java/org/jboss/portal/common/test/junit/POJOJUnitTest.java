package org.jboss.portal.common.test.junit;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.jboss.portal.common.test.driver.command.StartTestCommand;

/**
 * Runs the tests of a plain object: setUp, the test method, then tearDown. setUp and tearDown are
 * looked up on the object's class and its superclasses and run only when public or protected.
 */
public class POJOJUnitTest
{
   private final Object test;

   public POJOJUnitTest(Object test)
   {
      this.test = test;
   }

   public void invoke(String testName, StartTestCommand command) throws Exception
   {
      Method testMethod = test.getClass().getMethod(testName);
      call(lifecycle("setUp"));
      try
      {
         call(testMethod);
      }
      finally
      {
         call(lifecycle("tearDown"));
      }
   }

   /**
    * Returns the nearest declaration of the named no-arg method when it is public or protected,
    * else null.
    */
   private Method lifecycle(String name)
   {
      for (Class<?> c = test.getClass(); c != null; c = c.getSuperclass())
      {
         try
         {
            Method method = c.getDeclaredMethod(name);
            int modifiers = method.getModifiers();
            return Modifier.isPublic(modifiers) || Modifier.isProtected(modifiers) ? method : null;
         }
         catch (NoSuchMethodException ignore)
         {
         }
      }
      return null;
   }

   private void call(Method method) throws Exception
   {
      if (method == null)
      {
         return;
      }
      method.setAccessible(true);
      try
      {
         method.invoke(test);
      }
      catch (InvocationTargetException e)
      {
         Throwable cause = e.getCause();
         if (cause instanceof Exception)
         {
            throw (Exception)cause;
         }
         if (cause instanceof Error)
         {
            throw (Error)cause;
         }
         throw e;
      }
   }
}
