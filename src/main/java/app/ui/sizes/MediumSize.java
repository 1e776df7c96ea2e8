/*
 * Size token whose shared instance holds 40. Equality checks the class alone, so any two
 * MediumSize objects are equal and share one hash even with different values.
 */
package app.ui.sizes;

public final class MediumSize extends SizeDp {
   public static final MediumSize medium = new MediumSize(40.0F);

   public MediumSize(float value) {
      super(value);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MediumSize)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return 379963218;
   }

   @Override
   public final String toString() {
      return "Medium";
   }
}
