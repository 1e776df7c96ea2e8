package app.data;

import java.util.Iterator;

import sequences.JavaIterable;

/**
 * Exposes a plain Iterable as JavaIterable. Every iterator call goes straight to iterable.
 */
public final class IterableWrapper implements JavaIterable {
   public final Iterable iterable;

   public IterableWrapper(Iterable iterable) {
      this.iterable = iterable;
   }

   @Override
   public final Iterator iterator() {
      return this.iterable.iterator();
   }
}
