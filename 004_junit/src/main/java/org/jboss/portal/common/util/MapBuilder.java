package org.jboss.portal.common.util;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a map by chained puts.
 */
public class MapBuilder<K, V>
{
   private final Map<K, V> map = new LinkedHashMap<K, V>();

   public MapBuilder<K, V> put(K key, V value)
   {
      map.put(key, value);
      return this;
   }

   public HashMap<K, V> toHashMap()
   {
      return new HashMap<K, V>(map);
   }
}
