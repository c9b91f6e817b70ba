/*
 * Adds only testFoo on top of a superclass whose hooks are private.
 */
package org.jboss.portal.test.common.test.junit;

public class PrivateLifecycleInheritedTest extends PrivateLifecycleSuperTest {

   public void testFoo()
   {
      add("testFoo");
   }

}
