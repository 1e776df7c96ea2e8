/*
 * Two-way list iterator over an ActionBinding that rejects add and set with
 * UnsupportedOperationException. The inherited index field is the cursor: nextIndex is index,
 * previousIndex is index minus one, and previous() steps it back.
 */
package app.data;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ReadOnlyListIterator extends SequenceIterator implements ListIterator {
   public final ActionBinding list;

   public ReadOnlyListIterator(ActionBinding list, int position) {
      super(list);
      this.list = list;
      ContentContext companion = ActionBinding.Companion;
      int size = list.size();
      companion.getClass();
      // Validates the starting position against the list size before it becomes the cursor.
      ContentContext.checkPositionIndex(position, size);
      this.index = position;
   }

   @Override
   public final void add(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean hasPrevious() {
      return this.index > 0;
   }

   @Override
   public final int nextIndex() {
      return this.index;
   }

   @Override
   public final Object previous() {
      if (!this.hasPrevious()) {
         throw new NoSuchElementException();
      } else {
         // Decrements first, so with index 3 this reads element 2 and leaves the cursor at 2, the
         // value previousIndex returned before the call.
         int position = --this.index;
         return this.list.get(position);
      }
   }

   @Override
   public final int previousIndex() {
      return this.index - 1;
   }

   @Override
   public final void set(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
