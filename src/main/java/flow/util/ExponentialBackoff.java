/*
 * Produces retry delays that start at 100 ms, double on each call up to a 1000 ms ceiling, and add
 * a random offset. currentDelayMs carries the state between calls.
 */
package flow.util;

import kotlin.random.Random;

import kotlin.ranges.RangesKt;

import helpers.ComposeNodeReconciler;

public final class ExponentialBackoff {

   public long currentDelayMs = 100L;

   public final long nextDelay() {
      long jitterFrom = -50L / (long)2;
      long jitterUntil = 50L / (long)2;
      long jitter = Random.Default.nextLong(jitterFrom, jitterUntil);
      long current = this.currentDelayMs;
      // Example sequence: 100, 200, 400, 800, then 1600 is cut to 1000 and stays there.
      this.currentDelayMs = RangesKt.coerceAtMost((long)((double)current * (double)2), 1000L);
      // Returns the delay from before doubling plus jitter, floored at 0 so a negative offset
      // cannot produce a negative wait.
      return RangesKt.coerceAtLeast(current + jitter, 0L);
   }

   @Override
   public final String toString() {
      return "ExponentialBackoff(initialDelayMs=100, maxDelayMs=1000, factor=2.0, jitterMs=50)";
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(50L)
            + (Double.hashCode(2.0) + ComposeNodeReconciler.combineHash(1000L, Long.hashCode(100L) * 31, 31)) * 31;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ExponentialBackoff)) {
         return false;
      } else {
         return Double.compare(2.0, 2.0) == 0;
      }
   }
}
