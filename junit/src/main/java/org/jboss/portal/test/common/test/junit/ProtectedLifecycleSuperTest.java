/*
 * Abstract base whose protected setUp and tearDown record calls in the inherited counts.
 */
package org.jboss.portal.test.common.test.junit;

public abstract class ProtectedLifecycleSuperTest extends BaseTest {

   protected void setUp()
   {
      add("setUp");
   }

   protected void tearDown()
   {
      add("tearDown");
   }

}
