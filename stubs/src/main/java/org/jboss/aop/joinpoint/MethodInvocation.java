/* Stand-in for the AOP library the invoker was woven with: only what the woven class calls. */
package org.jboss.aop.joinpoint;

import java.lang.reflect.Method;
import java.rmi.MarshalledObject;

import org.jboss.aop.Advisor;
import org.jboss.aop.MethodInfo;
import org.jboss.aop.advice.Interceptor;

/**
 * Abstract in this stub, leaving invokeNext and copy to subclasses; the library's MethodInvocation
 * walks the interceptor chain itself and then invokes the target.
 */
public abstract class MethodInvocation extends InvocationBase
{
   protected Object[] arguments;
   protected MarshalledObject<Object[]> marshalledArguments;
   protected long methodHash;
   protected Method advisedMethod;
   protected Method unadvisedMethod;

   public MethodInvocation(MethodInfo info, Interceptor[] interceptors)
   {
      this(interceptors, info.getHash(), info.getAdvisedMethod(), info.getUnadvisedMethod(), info.getAdvisor());
   }

   public MethodInvocation(Interceptor[] interceptors, long methodHash, Method advisedMethod, Method unadvisedMethod, Advisor advisor)
   {
      super(interceptors);
      this.methodHash = methodHash;
      this.advisedMethod = advisedMethod;
      this.unadvisedMethod = unadvisedMethod;
      this.advisor = advisor;
   }

   public MethodInvocation(Interceptor[] interceptors)
   {
      super(interceptors);
   }

   public MethodInvocation()
   {
   }

   /**
    * Unmarshals the marshalled arguments, when there are any, into the arguments.
    */
   public Object[] getArguments()
   {
      if (marshalledArguments != null)
      {
         try
         {
            arguments = marshalledArguments.get();
         }
         catch (Exception e)
         {
            throw new RuntimeException("Cannot unmarshal the arguments", e);
         }
         marshalledArguments = null;
      }
      return arguments;
   }

   public void setArguments(Object[] arguments)
   {
      this.arguments = arguments;
   }

   public Method getMethod()
   {
      return advisedMethod;
   }
}
