/* Stand-in for the application server that loads the deployers: only what they call. */
package org.jboss.deployers.vfs.spi.structure;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jboss.deployers.structure.spi.DeploymentUnit;
import org.jboss.virtual.VirtualFile;

/**
 * A unit over an exploded war folder; its metadata files are those in WEB-INF, and its class
 * loader loads WEB-INF/classes.
 */
public class VFSDeploymentUnit extends DeploymentUnit
{
   private final File root;

   public VFSDeploymentUnit(File root) throws MalformedURLException
   {
      super(root.getName(), new URLClassLoader(new URL[]{new File(root, "WEB-INF/classes").toURI().toURL()},
            VFSDeploymentUnit.class.getClassLoader()));
      this.root = root;
   }

   public VirtualFile getRoot()
   {
      return new VirtualFile(root);
   }

   public VirtualFile getMetaDataFile(String name)
   {
      File file = new File(root, "WEB-INF/" + name);
      return file.isFile() ? new VirtualFile(file) : null;
   }

   /**
    * The metadata files whose names end with the suffix, in name order.
    */
   public List<VirtualFile> getMetaDataFiles(String suffix)
   {
      List<VirtualFile> files = new ArrayList<VirtualFile>();
      File[] all = new File(root, "WEB-INF").listFiles();
      if (all != null)
      {
         Arrays.sort(all);
         for (File file : all)
         {
            if (file.isFile() && file.getName().endsWith(suffix))
            {
               files.add(new VirtualFile(file));
            }
         }
      }
      return files;
   }
}
