/*
 * Collects entries through chained puts into one private map.
 */
package org.jboss.portal.common.util;

import java.util.HashMap;

/**
 * Builds a map by chained puts.
 */
public class MapBuilder<K, V>
{
   private final HashMap<K, V> map = new HashMap<K, V>();

   public MapBuilder<K, V> put(K key, V value)
   {
      map.put(key, value);
      return this;
   }

   public HashMap<K, V> toHashMap()
   {
      // A copy, so later puts leave returned maps unchanged.
      return new HashMap<K, V>(map);
   }
}
