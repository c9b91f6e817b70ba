/*
 * Adds only testFoo; setUp and tearDown come from the protected superclass.
 */
package org.jboss.portal.test.common.test.junit;

public class ProtectedLifecycleInheritedTest extends ProtectedLifecycleSuperTest {

   public void testFoo()
   {
      add("testFoo");
   }

}
