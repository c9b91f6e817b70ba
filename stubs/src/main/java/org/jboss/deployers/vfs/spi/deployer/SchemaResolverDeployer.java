/* Stand-in for the application server that loads the deployers: only what they call. */
package org.jboss.deployers.vfs.spi.deployer;

import org.jboss.deployers.spi.DeploymentException;
import org.jboss.deployers.spi.deployer.helpers.AbstractDeployer;
import org.jboss.deployers.structure.spi.DeploymentUnit;
import org.jboss.deployers.vfs.spi.structure.VFSDeploymentUnit;
import org.jboss.virtual.VirtualFile;

/**
 * Parses the unit's metadata file of the given name, or else each one whose name ends with the
 * suffix, passing on the previous result as root, and attaches the result under the output type.
 */
public abstract class SchemaResolverDeployer<T> extends AbstractDeployer
{
   private final Class<T> output;
   private String name;
   private String suffix;

   public SchemaResolverDeployer(Class<T> output)
   {
      this.output = output;
      setOutput(output);
   }

   public String getName()
   {
      return name;
   }

   public void setName(String name)
   {
      this.name = name;
   }

   public void setSuffix(String suffix)
   {
      this.suffix = suffix;
   }

   public void deploy(DeploymentUnit unit) throws DeploymentException
   {
      VFSDeploymentUnit vfsUnit = (VFSDeploymentUnit)unit;
      T result = null;
      try
      {
         if (name != null)
         {
            VirtualFile file = vfsUnit.getMetaDataFile(name);
            if (file != null)
            {
               result = parse(vfsUnit, file, null);
            }
         }
         else
         {
            for (VirtualFile file : vfsUnit.getMetaDataFiles(suffix))
            {
               result = parse(vfsUnit, file, result);
            }
         }
      }
      catch (Exception e)
      {
         throw new DeploymentException("Cannot parse " + (name != null ? name : "*" + suffix), e);
      }
      if (result != null)
      {
         unit.addAttachment(output.getName(), result, output);
      }
   }

   protected abstract T parse(VFSDeploymentUnit unit, VirtualFile file, T root) throws Exception;
}
