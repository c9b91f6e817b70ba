/* Stand-in for the AOP library the invoker was woven with: only what the woven class calls. */
package org.jboss.aop.instrument;

public interface Untransformable
{
}
