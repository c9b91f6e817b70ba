/*
 * Abstract base whose private setUp and tearDown record calls in the inherited counts.
 */
package org.jboss.portal.test.common.test.junit;

public abstract class PrivateLifecycleSuperTest extends BaseTest {
   private void setUp()
   {
      add("setUp");
   }

   private void tearDown()
   {
      add("tearDown");
   }
}
