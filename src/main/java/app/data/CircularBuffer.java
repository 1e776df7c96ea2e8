package app.data;

/**
 * Fixed-capacity ring of elements: size elements stored from startIndex onwards, wrapping at
 * capacity.
 */
public final class CircularBuffer {
   public final Object[] buffer;
   public final int capacity;
   public int startIndex;
   public int size;

   public CircularBuffer(Object[] buffer, int filledSize) {
      this.buffer = buffer;
      this.capacity = buffer.length;
      this.size = filledSize;
   }

   public final int size() {
      return this.size;
   }
}
