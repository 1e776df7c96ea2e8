/*
 * Abstract set whose size() returns the subclass's getCount(), while AbstractSet supplies
 * equality, hashing and the other operations.
 */
package app.data;

import java.util.AbstractSet;
import java.util.Set;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class ReadOnlySet extends AbstractSet implements Set, KMappedMarker {
   public abstract int getCount();

   @Override
   public final int size() {
      return this.getCount();
   }
}
