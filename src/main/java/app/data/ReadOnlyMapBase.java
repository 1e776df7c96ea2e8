/*
 * Abstract map whose standard views and size forward to the accessors getEntries, getKeys,
 * getValues and getCount that subclasses implement. Because AbstractMap builds get, containsKey
 * and similar lookups on entrySet, getEntries drives those lookups unless a subclass overrides
 * them.
 */
package app.data;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class ReadOnlyMapBase extends AbstractMap implements Map, KMappedMarker {
   public abstract Set getEntries();

   public abstract Set getKeys();

   public abstract int getCount();

   @Override
   public final Set entrySet() {
      return this.getEntries();
   }

   public abstract Collection getValues();

   @Override
   public final Set keySet() {
      return this.getKeys();
   }

   @Override
   public final int size() {
      return this.getCount();
   }

   @Override
   public final Collection values() {
      return this.getValues();
   }
}
