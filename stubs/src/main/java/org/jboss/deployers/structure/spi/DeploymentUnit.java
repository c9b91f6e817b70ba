/* Stand-in for the application server that loads the deployers: only what they call. */
package org.jboss.deployers.structure.spi;

import java.util.HashMap;
import java.util.Map;

/**
 * A deployment with its named attachments.
 */
public class DeploymentUnit
{
   private final String simpleName;
   private final ClassLoader classLoader;
   /**
    * One flat map owned by the unit; in the server, DeploymentUnit is an interface whose
    * attachments live in its deployment context.
    */
   private final Map<String, Object> attachments = new HashMap<String, Object>();

   public DeploymentUnit(String simpleName, ClassLoader classLoader)
   {
      this.simpleName = simpleName;
      this.classLoader = classLoader;
   }

   public String getSimpleName()
   {
      return simpleName;
   }

   public ClassLoader getClassLoader()
   {
      return classLoader;
   }

   public <T> T getAttachment(Class<T> type)
   {
      return getAttachment(type.getName(), type);
   }

   public <T> T getAttachment(String name, Class<T> type)
   {
      return type.cast(attachments.get(name));
   }

   public Object addAttachment(String name, Object attachment, Class<?> type)
   {
      return attachments.put(name, type.cast(attachment));
   }

   public boolean isAttachmentPresent(Class<?> type)
   {
      return attachments.containsKey(type.getName());
   }
}
