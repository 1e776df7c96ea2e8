package app.data;

import java.util.AbstractCollection;
import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedCollection;

/**
 * Subclasses supply getCount and iterator. size is final and always forwards to getCount.
 */
public abstract class ReadOnlyCollection extends AbstractCollection implements Collection, KMappedCollection {
   public abstract int getCount();

   @Override
   public final int size() {
      return this.getCount();
   }
}
