/* Stand-in for the AOP library the invoker was woven with: only what the woven class calls. */
package org.jboss.aop.advice;

import org.jboss.aop.joinpoint.Invocation;

public interface Interceptor
{
   Object invoke(Invocation invocation) throws Throwable;
}
