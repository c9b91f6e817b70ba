/* Stand-in for the application server that loads the deployers: only what they call. */
package org.jboss.virtual;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class VirtualFile
{
   private final File file;

   public VirtualFile(File file)
   {
      this.file = file;
   }

   public String getName()
   {
      return file.getName();
   }

   public InputStream openStream() throws IOException
   {
      return new FileInputStream(file);
   }

   public URL toURL() throws MalformedURLException
   {
      return file.toURI().toURL();
   }
}
