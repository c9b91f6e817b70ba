/*
 * Declares private hooks beside a public testFoo, each recording its own call.
 */
package org.jboss.portal.test.common.test.junit;

public class PrivateLifecycleTest extends BaseTest {

   private void setUp()
   {
      add("setUp");
   }

   private void tearDown()
   {
      add("tearDown");
   }

   public void testFoo()
   {
      add("testFoo");
   }

}
