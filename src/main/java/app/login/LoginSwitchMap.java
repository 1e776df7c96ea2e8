/*
 * Fills one int array once, at class load, mapping Mode ordinals 0, 1, 2, 4 and 6 to switch case
 * numbers 1 to 5.
 */
package app.login;

import modes.Mode;
import modes.ModeCompanion;

// Maps Mode ordinals to the case numbers of switch statements.
public abstract class LoginSwitchMap {
   public static final int[] $SwitchMap$modes$Mode;

   static {
      // The array is sized from Mode.values(). Ordinals left unassigned stay 0, which matches no
      // listed case.
      int[] mapping = new int[Mode.values().length];
      try {
         ModeCompanion companion = Mode.Companion;
         mapping[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         ModeCompanion companion = Mode.Companion;
         mapping[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         ModeCompanion companion = Mode.Companion;
         mapping[2] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         ModeCompanion companion = Mode.Companion;
         mapping[4] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         ModeCompanion companion = Mode.Companion;
         mapping[6] = 5;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$modes$Mode = mapping;
   }
}
