/*
 * Base for Kotlin-mapped collections where AbstractCollection supplies the other operations and
 * size() simply returns the subclass's getCount().
 */
package app.data;

import java.util.AbstractCollection;
import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class ReadOnlyCollection extends AbstractCollection implements Collection, KMappedMarker {
   public abstract int getCount();

   @Override
   public final int size() {
      return this.getCount();
   }
}
