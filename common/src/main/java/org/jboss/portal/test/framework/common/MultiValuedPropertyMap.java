package org.jboss.portal.test.framework.common;

import java.util.List;
import java.util.Set;

/**
 * An map supporting multiple values for a given key.
 *
 */
public interface MultiValuedPropertyMap<T>
{

   /**
    * Return the value for a key. If a key has multiple values only the first one
    * will be returned.
    *
    * @param key the key
    * @return the value associated with the key
    * @throws IllegalArgumentException if the property does not exist
    */
   T getValue(String key) throws IllegalArgumentException;

   /**
    * Return the values associated to a key
    *
    * @param key the  key
    * @return the list of the values ssociated with the key.
    * @throws IllegalArgumentException if the property does not exist
    */
   List<T> getValues(String key) throws IllegalArgumentException;

   /**
    * Adds a key value pair.
    *
    * @param key   the new key
    * @param value the new value
    * @throws IllegalArgumentException if a null key or null value is added,
    */
   void addValue(String key, T value) throws IllegalArgumentException;

   /**
    * Sets a key value pair. If the key already exists, its values will be replaced with the
    * new value
    *
    * @param key   the new key
    * @param value the new value
    * @throws IllegalArgumentException if a key or value is null
    */
   void setValue(String key, T value) throws IllegalArgumentException;

   /**
    * Returns the key set.
    */
   Set<String> keySet();

   /**
    * Clear the map.
    */
   void clear();

   /**
    * Return the size.
    */
   int size();

   /**
    * Append a property map in the current one.
    *
    * @param map the other property map
    * @throws IllegalArgumentException an illegal key/value is detected
    */
   void append(MultiValuedPropertyMap<T> map) throws IllegalArgumentException;
}
