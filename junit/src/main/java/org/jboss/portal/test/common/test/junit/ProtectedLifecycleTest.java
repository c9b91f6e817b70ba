/*
 * Declares protected hooks beside a public testFoo, each recording its own call.
 */
package org.jboss.portal.test.common.test.junit;

public class ProtectedLifecycleTest extends BaseTest {

   protected void setUp()
   {
      add("setUp");
   }

   protected void tearDown()
   {
      add("tearDown");
   }

   public void testFoo()
   {
      add("testFoo");
   }

}
