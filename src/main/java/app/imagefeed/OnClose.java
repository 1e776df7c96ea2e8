/*
 * Stateless close action for the model picker, shared through one static instance; every OnClose
 * compares equal and hashes to one constant.
 */
package app.imagefeed;

public final class OnClose implements ModelPickerAction {
   public static final OnClose instance = new OnClose();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof OnClose ? true : false;
      }
   }

   @Override
   public final int hashCode() {
      return -92604407;
   }

   @Override
   public final String toString() {
      return "OnClose";
   }
}
