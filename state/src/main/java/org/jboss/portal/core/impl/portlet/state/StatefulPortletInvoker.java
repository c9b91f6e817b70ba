/*
 * Routes the inherited createClone, destroyClone and invoke operations through JBoss AOP
 * interceptor chains before they reach the superclass. Each public override reads its MethodInfo
 * from a static weak reference and merges the class-level interceptors with any per-instance ones.
 * If none apply, it calls the matching $aop delegate directly; otherwise it builds a nested
 * MethodInvocation subclass whose invokeNext walks the chain and ends by calling that delegate,
 * which calls super. The class advisor is resolved once at class load; the instance advisor is
 * created lazily under the instance lock. Failures propagate unchanged through rethrow.
 */
package org.jboss.portal.core.impl.portlet.state;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

import org.jboss.aop.Advised;
import org.jboss.aop.Advisor;
import org.jboss.aop.AspectManager;
import org.jboss.aop.ClassAdvisor;
import org.jboss.aop.ClassInstanceAdvisor;
import org.jboss.aop.InstanceAdvisor;
import org.jboss.aop.MethodInfo;
import org.jboss.aop.advice.Interceptor;
import org.jboss.aop.instrument.Untransformable;
import org.jboss.aop.joinpoint.Invocation;
import org.jboss.aop.joinpoint.InvocationBase;
import org.jboss.aop.joinpoint.MethodInvocation;
import org.jboss.portal.common.invocation.InvocationException;
import org.jboss.portal.portlet.PortletInvokerException;
import org.jboss.portal.portlet.invocation.PortletInvocation;

public class StatefulPortletInvoker extends org.jboss.portal.portlet.state.producer.StatefulPortletInvoker implements Advised
{
   /**
    * Shared by every instance and set once by the static initializer; _getAdvisor returns it and
    * each invocation object is given it as its advisor.
    */
   private static ClassAdvisor aop$classAdvisor$aop;
   /**
    * Created on first use by _getInstanceAdvisor; being transient, it is null again after Java
    * deserialization and is recreated on the next call.
    */
   protected transient ClassInstanceAdvisor _instanceAdvisor;
   // Populated by the AOP advisor through reflection, the field names must stay as they are
   private static WeakReference aop$MethodInfo_createClone_N_2989604932216131244;
   private static WeakReference aop$MethodInfo_destroyClone4362102220508213306;
   private static WeakReference aop$MethodInfo_invoke_N_2728345455269955936;

   static
   {
      try
      {
         // Any failure here is rethrown from class initialization, where the JVM wraps non-Error
         // throwables in ExceptionInInitializerError, so the class cannot be used.
         aop$classAdvisor$aop = AspectManager.instance().getAdvisor(Class.forName("org.jboss.portal.core.impl.portlet.state.StatefulPortletInvoker"));
      }
      catch (Throwable t)
      {
         throw rethrow(t);
      }
   }

   // Unadvised call to the superclass, reached at the end of the interceptor chain
   public String org$jboss$portal$core$impl$portlet$state$StatefulPortletInvoker$createClone$aop(String portletId) throws PortletInvokerException
   {
      return super.createClone(portletId);
   }

   /**
    * Unadvised destroyClone, called either directly when no interceptors apply or by the
    * destroyClone invocation object at the end of its chain.
    */
   public void org$jboss$portal$core$impl$portlet$state$StatefulPortletInvoker$destroyClone$aop(String portletId) throws PortletInvokerException
   {
      super.destroyClone(portletId);
   }

   /**
    * Unadvised invoke, called either directly when no interceptors apply or by the invoke
    * invocation object at the end of its chain.
    */
   public void org$jboss$portal$core$impl$portlet$state$StatefulPortletInvoker$invoke$aop(PortletInvocation invocation) throws PortletInvokerException, InvocationException
   {
      super.invoke(invocation);
   }

   public Advisor _getAdvisor()
   {
      return aop$classAdvisor$aop;
   }

   public InstanceAdvisor _getInstanceAdvisor()
   {
      // Locking on the instance makes concurrent first calls share one advisor instead of each
      // creating its own; this method never returns null.
      synchronized (this)
      {
         if (null == this._instanceAdvisor)
         {
            this._instanceAdvisor = new ClassInstanceAdvisor(this);
         }
         return this._instanceAdvisor;
      }
   }

   public void _setInstanceAdvisor(InstanceAdvisor i)
   {
      synchronized (this)
      {
         // A non-ClassInstanceAdvisor argument fails the cast; passing null makes the next
         // _getInstanceAdvisor call create a fresh advisor.
         this._instanceAdvisor = (ClassInstanceAdvisor)i;
      }
   }

   public String createClone(String portletId) throws PortletInvokerException
   {
      try
      {
         MethodInfo methodInfo = (MethodInfo)StatefulPortletInvoker.aop$MethodInfo_createClone_N_2989604932216131244.get();
         // Never null here, because _getInstanceAdvisor creates the advisor on demand, so the null
         // checks below only guard the contract.
         ClassInstanceAdvisor instanceAdvisor = (ClassInstanceAdvisor)_getInstanceAdvisor();
         Interceptor[] interceptors = methodInfo.getInterceptors();
         // Fast path: with no class-level interceptors and no per-instance aspects, the superclass
         // is reached without allocating an invocation object.
         if ((null == interceptors) && (null == instanceAdvisor || !instanceAdvisor.hasInstanceAspects))
         {
            return org$jboss$portal$core$impl$portlet$state$StatefulPortletInvoker$createClone$aop(portletId);
         }
         if (null != instanceAdvisor)
         {
            // The instance advisor combines the class-level interceptors with its own aspects, and
            // the combined array replaces the local one.
            interceptors = instanceAdvisor.getInterceptors(interceptors);
         }
         // The typed arg0 and typedTargetObject fields let the chain end call the delegate
         // directly instead of through reflection.
         createClone_N2989604932216131244 _invocation = new createClone_N2989604932216131244(methodInfo, interceptors);
         _invocation.arg0 = portletId;
         _invocation.setTargetObject(this);
         _invocation.typedTargetObject = this;
         _invocation.setAdvisor(aop$classAdvisor$aop);
         // Starts the chain at its first interceptor; whatever the last interceptor or the
         // delegate returns becomes the cloned portlet id.
         return (String)_invocation.invokeNext();
      }
      catch (Throwable t)
      {
         // Checked exceptions, including ones not declared by this method, leave unwrapped with
         // their original type.
         throw rethrow(t);
      }
   }

   public void destroyClone(String portletId) throws PortletInvokerException
   {
      try
      {
         // Same flow as createClone, except that nothing is returned on either path.
         MethodInfo methodInfo = (MethodInfo)StatefulPortletInvoker.aop$MethodInfo_destroyClone4362102220508213306.get();
         ClassInstanceAdvisor instanceAdvisor = (ClassInstanceAdvisor)_getInstanceAdvisor();
         Interceptor[] interceptors = methodInfo.getInterceptors();
         if ((null == interceptors) && (null == instanceAdvisor || !instanceAdvisor.hasInstanceAspects))
         {
            org$jboss$portal$core$impl$portlet$state$StatefulPortletInvoker$destroyClone$aop(portletId);
         }
         else
         {
            if (null != instanceAdvisor)
            {
               interceptors = instanceAdvisor.getInterceptors(interceptors);
            }
            destroyClone_4362102220508213306 _invocation = new destroyClone_4362102220508213306(methodInfo, interceptors);
            _invocation.arg0 = portletId;
            _invocation.setTargetObject(this);
            _invocation.typedTargetObject = this;
            _invocation.setAdvisor(aop$classAdvisor$aop);
            _invocation.invokeNext();
         }
      }
      catch (Throwable t)
      {
         throw rethrow(t);
      }
   }

   public void invoke(PortletInvocation invocation) throws PortletInvokerException, InvocationException
   {
      try
      {
         // Same flow as createClone, with the PortletInvocation passed as the single argument and
         // no return value.
         MethodInfo methodInfo = (MethodInfo)StatefulPortletInvoker.aop$MethodInfo_invoke_N_2728345455269955936.get();
         ClassInstanceAdvisor instanceAdvisor = (ClassInstanceAdvisor)_getInstanceAdvisor();
         Interceptor[] interceptors = methodInfo.getInterceptors();
         if ((null == interceptors) && (null == instanceAdvisor || !instanceAdvisor.hasInstanceAspects))
         {
            org$jboss$portal$core$impl$portlet$state$StatefulPortletInvoker$invoke$aop(invocation);
         }
         else
         {
            if (null != instanceAdvisor)
            {
               interceptors = instanceAdvisor.getInterceptors(interceptors);
            }
            invoke_N2728345455269955936 _invocation = new invoke_N2728345455269955936(methodInfo, interceptors);
            _invocation.arg0 = invocation;
            _invocation.setTargetObject(this);
            _invocation.typedTargetObject = this;
            _invocation.setAdvisor(aop$classAdvisor$aop);
            _invocation.invokeNext();
         }
      }
      catch (Throwable t)
      {
         throw rethrow(t);
      }
   }

   // Rethrows any throwable unchanged without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
   {
      // The cast to T is erased and unchecked, so no ClassCastException occurs; callers write
      // "throw rethrow(t)" so the compiler sees the path end, although this method never returns.
      throw (T)thrown;
   }

   /**
    * Carries one createClone call through the interceptor chain, keeping the argument and the
    * target in typed fields.
    */
   public static class createClone_N2989604932216131244 extends MethodInvocation implements Untransformable
   {
      public String arg0;
      public StatefulPortletInvoker typedTargetObject;

      public createClone_N2989604932216131244(MethodInfo method, Interceptor[] definedInterceptors)
      {
         super(method, definedInterceptors);
      }

      public createClone_N2989604932216131244(Interceptor[] interceptors, long hash, Method advisedMethod, Method unadvisedMethod, Advisor advisor)
      {
         super(interceptors, hash, advisedMethod, unadvisedMethod, advisor);
      }

      public createClone_N2989604932216131244(Interceptor[] interceptors)
      {
         super(interceptors);
      }

      public createClone_N2989604932216131244()
      {
      }

      public Object invokeNext() throws Throwable
      {
         // Each interceptor proceeds by calling invokeNext again. With two interceptors, index 0
         // runs the first and moves to 1, its proceed runs the second and moves to 2, and the next
         // call sees 2 == length and calls the delegate. The finally blocks undo each step, so the
         // index is back at 0 when the call returns or throws.
         if (currentInterceptor < interceptors.length)
         {
            try
            {
               return interceptors[currentInterceptor++].invoke(this);
            }
            finally
            {
               currentInterceptor--;
            }
         }
         else
         {
            // End of the chain: the actual superclass work runs here, after every interceptor has
            // chosen to proceed.
            return typedTargetObject.org$jboss$portal$core$impl$portlet$state$StatefulPortletInvoker$createClone$aop(arg0);
         }
      }

      public void setArguments(Object[] newArgs)
      {
         arguments = newArgs;
         // Keeps arg0 in step with the array, so an interceptor that replaces the arguments
         // changes what the delegate receives; an empty array or a non-String element throws.
         arg0 = (String)arguments[0];
      }

      public Object[] getArguments()
      {
         // Marshalled arguments are unpacked by the superclass and then copied into arg0.
         // Otherwise a one-element array is built from arg0 and cached, so a later direct write to
         // arg0 does not show up in it.
         if (marshalledArguments != null)
         {
            Object[] uArgs = super.getArguments();
            setArguments(uArgs);
            return uArgs;
         }
         else if (arguments != null)
         {
            return arguments;
         }
         else
         {
            arguments = new Object[1];
            arguments[0] = arg0;
            return arguments;
         }
      }

      public Invocation copy()
      {
         // Shallow copy: the arguments array and metadata are shared, and the interceptor index is
         // copied, so the copy resumes at the same point in the chain.
         StatefulPortletInvoker.createClone_N2989604932216131244 newInvocation = new StatefulPortletInvoker.createClone_N2989604932216131244(interceptors, methodHash, advisedMethod, unadvisedMethod, advisor);
         newInvocation.arguments = arguments;
         newInvocation.metadata = metadata;
         newInvocation.currentInterceptor = currentInterceptor;
         newInvocation.instanceResolver = instanceResolver;
         newInvocation.typedTargetObject = typedTargetObject;
         newInvocation.targetObject = targetObject;
         newInvocation.arg0 = arg0;
         return newInvocation;
      }

   }

   /**
    * Carries one destroyClone call through the interceptor chain, with the portlet id in arg0.
    */
   public static class destroyClone_4362102220508213306 extends MethodInvocation implements Untransformable
   {
      public String arg0;
      public StatefulPortletInvoker typedTargetObject;

      public destroyClone_4362102220508213306(MethodInfo method, Interceptor[] definedInterceptors)
      {
         super(method, definedInterceptors);
      }

      public destroyClone_4362102220508213306(Interceptor[] interceptors, long hash, Method advisedMethod, Method unadvisedMethod, Advisor advisor)
      {
         super(interceptors, hash, advisedMethod, unadvisedMethod, advisor);
      }

      public destroyClone_4362102220508213306(Interceptor[] interceptors)
      {
         super(interceptors);
      }

      public destroyClone_4362102220508213306()
      {
      }

      public Object invokeNext() throws Throwable
      {
         if (currentInterceptor < interceptors.length)
         {
            try
            {
               return interceptors[currentInterceptor++].invoke(this);
            }
            finally
            {
               currentInterceptor--;
            }
         }
         else
         {
            typedTargetObject.org$jboss$portal$core$impl$portlet$state$StatefulPortletInvoker$destroyClone$aop(arg0);
            // The delegate is void, so the chain yields null to the interceptors.
            return null;
         }
      }

      public void setArguments(Object[] newArgs)
      {
         arguments = newArgs;
         // A non-String first element fails the cast, and an empty array throws, before any state
         // changes beyond the arguments field.
         arg0 = (String)arguments[0];
      }

      public Object[] getArguments()
      {
         if (marshalledArguments != null)
         {
            Object[] uArgs = super.getArguments();
            setArguments(uArgs);
            return uArgs;
         }
         else if (arguments != null)
         {
            return arguments;
         }
         else
         {
            arguments = new Object[1];
            arguments[0] = arg0;
            return arguments;
         }
      }

      public Invocation copy()
      {
         // As with createClone, the copy shares the arguments and metadata and continues from the
         // current interceptor index.
         StatefulPortletInvoker.destroyClone_4362102220508213306 newInvocation = new StatefulPortletInvoker.destroyClone_4362102220508213306(interceptors, methodHash, advisedMethod, unadvisedMethod, advisor);
         newInvocation.arguments = arguments;
         newInvocation.metadata = metadata;
         newInvocation.currentInterceptor = currentInterceptor;
         newInvocation.instanceResolver = instanceResolver;
         newInvocation.typedTargetObject = typedTargetObject;
         newInvocation.targetObject = targetObject;
         newInvocation.arg0 = arg0;
         return newInvocation;
      }

   }

   /**
    * Carries one invoke call through the interceptor chain, with the PortletInvocation in arg0.
    */
   public static class invoke_N2728345455269955936 extends MethodInvocation implements Untransformable
   {
      public PortletInvocation arg0;
      public StatefulPortletInvoker typedTargetObject;

      public invoke_N2728345455269955936(MethodInfo method, Interceptor[] definedInterceptors)
      {
         super(method, definedInterceptors);
      }

      public invoke_N2728345455269955936(Interceptor[] interceptors, long hash, Method advisedMethod, Method unadvisedMethod, Advisor advisor)
      {
         super(interceptors, hash, advisedMethod, unadvisedMethod, advisor);
      }

      public invoke_N2728345455269955936(Interceptor[] interceptors)
      {
         super(interceptors);
      }

      public invoke_N2728345455269955936()
      {
      }

      public Object invokeNext() throws Throwable
      {
         if (currentInterceptor < interceptors.length)
         {
            try
            {
               return interceptors[currentInterceptor++].invoke(this);
            }
            finally
            {
               currentInterceptor--;
            }
         }
         else
         {
            typedTargetObject.org$jboss$portal$core$impl$portlet$state$StatefulPortletInvoker$invoke$aop(arg0);
            // The delegate is void, so the chain yields null to the interceptors.
            return null;
         }
      }

      public void setArguments(Object[] newArgs)
      {
         arguments = newArgs;
         // An interceptor that swaps the arguments must supply a PortletInvocation at index 0, or
         // this cast fails.
         arg0 = (PortletInvocation)arguments[0];
      }

      public Object[] getArguments()
      {
         if (marshalledArguments != null)
         {
            Object[] uArgs = super.getArguments();
            setArguments(uArgs);
            return uArgs;
         }
         else if (arguments != null)
         {
            return arguments;
         }
         else
         {
            arguments = new Object[1];
            arguments[0] = arg0;
            return arguments;
         }
      }

      public Invocation copy()
      {
         // As with the other copies, the argument array and metadata are shared rather than
         // duplicated.
         StatefulPortletInvoker.invoke_N2728345455269955936 newInvocation = new StatefulPortletInvoker.invoke_N2728345455269955936(interceptors, methodHash, advisedMethod, unadvisedMethod, advisor);
         newInvocation.arguments = arguments;
         newInvocation.metadata = metadata;
         newInvocation.currentInterceptor = currentInterceptor;
         newInvocation.instanceResolver = instanceResolver;
         newInvocation.typedTargetObject = typedTargetObject;
         newInvocation.targetObject = targetObject;
         newInvocation.arg0 = arg0;
         return newInvocation;
      }

   }

}
