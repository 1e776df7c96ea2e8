/*
 * Collects Closeables and closes them together. register adds one item, or closes it at once if
 * the registry is already closed. close marks the registry closed, closes every item in insertion
 * order and clears the map. Both methods synchronize on the registry, so a registration cannot
 * interleave with close.
 */
package closeables;

import java.io.Closeable;
import java.util.Collection;
import java.util.LinkedHashMap;

public final class CloseableRegistry implements Closeable {
   public boolean closed;
   /**
    * Each closeable maps to itself. Registering the same object twice keeps one entry in its first
    * position, so it is closed once.
    */
   public final LinkedHashMap closeables = new LinkedHashMap();

   public final synchronized void register(Closeable closeable) {
      try {
         if (this.closed) {
            closeable.close();
         } else {
            this.closeables.put(closeable, closeable);
         }
      } catch (Throwable thrown) {
         // The original throwable propagates unwrapped, including a checked IOException, without a
         // throws clause.
         throw rethrow(thrown);
      }

   }

   @Override
   public final synchronized void close() {
      try {
         this.closed = true;
         // If one close throws, the loop stops, later items stay open and the map is not cleared.
         // closed is already true at that point, so new registrations close immediately.
         for (Closeable closeable : (Collection<Closeable>) this.closeables.values()) {
            closeable.close();
         }

         this.closeables.clear();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any exception from close() unchanged without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
