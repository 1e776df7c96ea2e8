/*
 * Adapts any Java Iterable to a Kotlin Sequence; each iterator() call asks the wrapped iterable
 * for its iterator.
 */
package app.data;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IterableWrapper implements Sequence {
   public final Iterable iterable;

   public IterableWrapper(Iterable iterable) {
      this.iterable = iterable;
   }

   @Override
   public final Iterator iterator() {
      return this.iterable.iterator();
   }
}
