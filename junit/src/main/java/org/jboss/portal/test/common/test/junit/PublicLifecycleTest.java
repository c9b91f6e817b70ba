/*
 * Declares public hooks beside a public testFoo, each recording its own call.
 */
package org.jboss.portal.test.common.test.junit;

public class PublicLifecycleTest extends BaseTest {

   public void setUp()
   {
      add("setUp");
   }

   public void tearDown()
   {
      add("tearDown");
   }

   public void testFoo()
   {
      add("testFoo");
   }

}
