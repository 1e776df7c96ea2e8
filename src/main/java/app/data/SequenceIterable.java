/*
 * Iterable that invokes the supplier on each iterator() call and wraps the returned Iterator in a
 * SequenceIterator.
 */
package app.data;

import functions.Supplier;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class SequenceIterable implements Iterable, KMappedMarker {
   public final Supplier source;

   public SequenceIterable(Supplier source) {
      this.source = source;
   }

   @Override
   public final Iterator iterator() {
      return new SequenceIterator((Iterator) this.source.invoke());
   }
}
