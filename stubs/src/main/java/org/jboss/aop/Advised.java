/* Stand-in for the AOP library the invoker was woven with: only what the woven class calls. */
package org.jboss.aop;

public interface Advised
{
   Advisor _getAdvisor();

   InstanceAdvisor _getInstanceAdvisor();

   void _setInstanceAdvisor(InstanceAdvisor instanceAdvisor);
}
