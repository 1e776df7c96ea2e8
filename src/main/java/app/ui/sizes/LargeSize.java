/*
 * Size token whose shared instance holds 84. Equality checks the class alone, so any two LargeSize
 * objects are equal and share one hash regardless of value.
 */
package app.ui.sizes;

public final class LargeSize extends SizeDp {
   public static final LargeSize large = new LargeSize(84.0F);

   public LargeSize(float value) {
      super(value);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LargeSize)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return 565416894;
   }

   @Override
   public final String toString() {
      return "Large";
   }
}
