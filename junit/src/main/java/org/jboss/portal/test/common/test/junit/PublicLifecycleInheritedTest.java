/*
 * Adds only testFoo; setUp and tearDown come from the public superclass.
 */
package org.jboss.portal.test.common.test.junit;

public class PublicLifecycleInheritedTest extends PublicLifecycleSuperTest {

   public void testFoo()
   {
      add("testFoo");
   }

}
