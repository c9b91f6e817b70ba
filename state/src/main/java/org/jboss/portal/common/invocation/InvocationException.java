package org.jboss.portal.common.invocation;

/**
 * Raised when an invocation cannot be carried out.
 */
public class InvocationException extends Exception
{
}
