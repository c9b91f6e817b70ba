/*
 * Records, per method name, how many times subclasses report running it.
 */
package org.jboss.portal.test.common.test.junit;

import java.util.HashMap;
import java.util.Map;

public class BaseTest
{
   /** Number of invocations recorded per method name. */
   protected final Map state = new HashMap();

   protected final void add(String methodName)
   {
      Integer count = (Integer)state.get(methodName);
      // An unseen name counts from zero, so its first add stores 1.
      if (count == null)
      {
         count = new Integer(0);
      }
      state.put(methodName, new Integer(count.intValue() + 1));
   }

}
