/*
 * Checks which lifecycle methods a POJOJUnitTest wrapper runs around a test method. Each case
 * wraps a BaseTest subclass, invokes testFoo with a start command, then compares the instance's
 * recorded call counts with one of two expected maps. The assertions require setUp and tearDown to
 * run once each when public or protected, whether declared directly or in an abstract superclass,
 * and not at all when private.
 */
package org.jboss.portal.test.common.test.junit;

import java.util.Map;

import junit.framework.TestCase;

import org.jboss.portal.common.test.driver.command.StartTestCommand;
import org.jboss.portal.common.test.junit.POJOJUnitTest;
import org.jboss.portal.common.util.MapBuilder;

public class POJOJunitTestTestCase extends TestCase
{

   /** A map including all life cycle methods. */
   private static final Map lifeCycleCalledState = new MapBuilder().
      put("testFoo", new Integer(1)).
      put("setUp", new Integer(1)).
      put("tearDown", new Integer(1)).
      toHashMap();

   /** A map including only test method. */
   private static final Map lifeCycleNotCalledState = new MapBuilder().
      put("testFoo", new Integer(1)).
      toHashMap();

   /**
    * Map equality compares Integer counts, so a hook or testFoo running twice fails the assertion
    * just as a missing call does.
    */
   public void testDeclaredPublicLifeCycle() throws Exception {
      PublicLifecycleTest publicLifecycle = new PublicLifecycleTest();
      POJOJUnitTest test = new POJOJUnitTest(publicLifecycle);
      test.invoke("testFoo", new StartTestCommand());
      assertEquals(lifeCycleCalledState, publicLifecycle.state);
   }

   public void testDeclaredProtectedLifeCycle() throws Exception
   {
      ProtectedLifecycleTest protectedLifecycle = new ProtectedLifecycleTest();
      POJOJUnitTest test = new POJOJUnitTest(protectedLifecycle);
      test.invoke("testFoo", new StartTestCommand());
      assertEquals(lifeCycleCalledState, protectedLifecycle.state);
   }

   /**
    * The private hooks exist, yet only testFoo's count of 1 may appear in the state.
    */
   public void testDeclaredPrivateLifeCycle() throws Exception
   {
      PrivateLifecycleTest privateLifecycle = new PrivateLifecycleTest();
      POJOJUnitTest test = new POJOJUnitTest(privateLifecycle);
      test.invoke("testFoo", new StartTestCommand());
      assertEquals(lifeCycleNotCalledState, privateLifecycle.state);
   }

   /**
    * Same expectation as the declared case, but the hooks exist only in the abstract superclass
    * and must be reached through the hierarchy.
    */
   public void testInheritedPublicLifeCycle() throws Exception
   {
      PublicLifecycleInheritedTest publicLifecycleInherited = new PublicLifecycleInheritedTest();
      POJOJUnitTest test = new POJOJUnitTest(publicLifecycleInherited);
      test.invoke("testFoo", new StartTestCommand());
      assertEquals(lifeCycleCalledState, publicLifecycleInherited.state);
   }

   public void testInheritedProtectedLifeCycle() throws Exception
   {
      ProtectedLifecycleInheritedTest protectedLifecycleInherited = new ProtectedLifecycleInheritedTest();
      POJOJUnitTest test = new POJOJUnitTest(protectedLifecycleInherited);
      test.invoke("testFoo", new StartTestCommand());
      assertEquals(lifeCycleCalledState, protectedLifecycleInherited.state);
   }

   /**
    * Private superclass methods are not inherited members, and the assertion expects them to stay
    * uncalled.
    */
   public void testInheritedPrivateLifeCycle() throws Exception
   {
      PrivateLifecycleInheritedTest privateLifecycleInherited = new PrivateLifecycleInheritedTest();
      POJOJUnitTest test = new POJOJUnitTest(privateLifecycleInherited);
      test.invoke("testFoo", new StartTestCommand());
      assertEquals(lifeCycleNotCalledState, privateLifecycleInherited.state);
   }

}
