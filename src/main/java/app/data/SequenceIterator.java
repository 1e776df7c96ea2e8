package app.data;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Read-only iterator: either a view of another iterator (hasNext and next pass through), or a
 * walk over a list by index, where index is the position of the next element.
 */
public class SequenceIterator implements Iterator, KMappedMarker {
   public final Iterator source;
   private final List elements;
   public int index;

   public SequenceIterator(Iterator source) {
      this.source = source;
      this.elements = null;
   }

   public SequenceIterator(List elements) {
      this.source = null;
      this.elements = elements;
   }

   @Override
   public boolean hasNext() {
      return this.elements != null ? this.index < this.elements.size() : this.source.hasNext();
   }

   @Override
   public Object next() {
      if (this.elements == null) {
         return this.source.next();
      }
      if (!hasNext()) {
         throw new NoSuchElementException();
      }
      return this.elements.get(this.index++);
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
