package org.jboss.portal.deployer.portal;

/**
 * Resolves the entities of the portal descriptors.
 */
public class PortalEntityResolver
{
}
