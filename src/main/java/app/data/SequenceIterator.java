package app.data;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Read-only view of another iterator: hasNext and next pass through.
 */
public class SequenceIterator implements Iterator, KMappedMarker {
   public final Iterator source;

   public SequenceIterator(Iterator source) {
      this.source = source;
   }

   @Override
   public boolean hasNext() {
      return this.source.hasNext();
   }

   @Override
   public Object next() {
      return this.source.next();
   }
}
