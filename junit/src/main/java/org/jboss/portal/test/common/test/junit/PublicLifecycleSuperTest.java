/*
 * Abstract base whose public setUp and tearDown record calls in the inherited counts.
 */
package org.jboss.portal.test.common.test.junit;

public abstract class PublicLifecycleSuperTest extends BaseTest {

   public void setUp()
   {
      add("setUp");
   }

   public void tearDown()
   {
      add("tearDown");
   }

}
