/*
 * Size token whose shared instance holds 96. Equality checks the class alone, so any two
 * ExtraLargeSize objects are equal and hash alike even when built with different values.
 */
package app.ui.sizes;

public final class ExtraLargeSize extends SizeDp {
   public static final ExtraLargeSize extraLarge = new ExtraLargeSize(96.0F);

   public ExtraLargeSize(float value) {
      super(value);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ExtraLargeSize)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return -904052120;
   }

   @Override
   public final String toString() {
      return "ExtraLarge";
   }
}
