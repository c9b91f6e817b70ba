/* Stand-in for the server's XML binding: hands on to JAXB. */
package org.jboss.xb.binding.sunday.unmarshalling;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds a document to the class it unmarshals into, by its root element's namespace URI, or by
 * its local name when it has none.
 */
public class SchemaBindingResolver
{
   private final Map<String, Class<?>> bindings = new HashMap<String, Class<?>>();

   public void addClassBinding(String key, Class<?> clazz)
   {
      bindings.put(key, clazz);
   }

   public Class<?> getClassBinding(String key)
   {
      return bindings.get(key);
   }
}
