package org.jboss.portal.common.test.driver.command;

/**
 * The command that starts a test.
 */
public class StartTestCommand
{
}
