/*
 * Contract for deploying the portlet instances described by parsed instance metadata under a given
 * application name, failing with a DeploymentException.
 */
package org.jboss.portal.deployer.container;

import org.jboss.deployers.spi.DeploymentException;
import org.jboss.portal.metadata.portlet.instances.PortletDeploymentInstancesMetaData;

public interface InstanceDeployment 
{
   void deployInstances(PortletDeploymentInstancesMetaData deploymentInstancesMetaData, String appName) throws DeploymentException;
}
