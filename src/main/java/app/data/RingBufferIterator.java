/*
 * Walks a CircularBuffer's elements in order from its startIndex, wrapping at capacity. A small
 * state machine caches one element: hasNext() fetches ahead through advance() only when nothing is
 * pending, and next() returns the cached element and resets to not computed. tail counts down the
 * remaining elements, so an empty buffer finishes on the first check. remove() is unsupported.
 */
package app.data;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class RingBufferIterator implements Iterator, KMappedMarker {
   public Object current;
   // 0 = not computed, 1 = ready, 2 = done, 3 = failed
   public int state;
   public final CircularBuffer ringBuffer;
   // Number of elements still to visit
   public int tail;
   // Buffer index of the next element
   public int head;

   public RingBufferIterator(CircularBuffer ringBuffer) {
      this.ringBuffer = ringBuffer;
      this.tail = ringBuffer.size();
      this.head = ringBuffer.startIndex;
   }

   public final boolean advance() {
      // Marked failed before the buffer is read, so if reading throws, later hasNext calls throw
      // instead of retrying.
      this.state = 3;
      int remaining = this.tail;
      boolean ready = true;
      if (remaining == 0) {
         this.state = 2;
      } else {
         CircularBuffer buffer = this.ringBuffer;
         Object[] elements = buffer.buffer;
         int index = this.head;
         this.current = elements[index];
         this.state = 1;
         // Wraps around: with capacity 4 and head 3, the next head is 0.
         this.head = (index + 1) % buffer.capacity;
         --remaining;
         this.tail = remaining;
      }

      if (this.state != 1) {
         ready = false;
      }

      return ready;
   }

   @Override
   public final boolean hasNext() {
      boolean result;
      switch(this.state) {
      case 0:
         result = this.advance();
         break;
      case 1:
         result = true;
         break;
      case 2:
         result = false;
         break;
      default:
         throw new IllegalArgumentException("hasNext called when the iterator is in the FAILED state.");
      }

      return result;
   }

   @Override
   public final Object next() {
      if (this.state == 1) {
         this.state = 0;
         return this.current;
      } else if (this.state != 2 && this.advance()) {
         this.state = 0;
         return this.current;
      } else {
         throw new NoSuchElementException();
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
