/*
 * Captures the arguments of one M1_2.j call so that it can be run later as a Function2 of a
 * Composer and flags. The stored arguments are an icon, a label, a click Supplier, a modifier, an
 * ApiCallHelper and an enabled flag.
 */
package app.login;

import app.adapter.ApiCallHelper;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.measurement.M1_2;

import kotlin.Unit;

import functions.Supplier;

import icons.IconResource;

import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

public final class LoginContent implements Function2 {
   public final IconResource icon;
   public final String label;
   public final Supplier onClick;
   public final Modifier modifier;
   public final ApiCallHelper helper;
   public final boolean enabled;
   /**
    * Flags from the original call. invoke sets bit 0, passes the result through
    * ComposerUtils.updateChangedFlags and ignores the flags it receives.
    */
   public final int changed;
   /**
    * Forwarded to M1_2.j unchanged as the last argument.
    */
   public final int defaults;

   public LoginContent(IconResource icon, String label, Supplier onClick, Modifier modifier, ApiCallHelper helper, boolean enabled, int changed, int defaults) {
      this.icon = icon;
      this.label = label;
      this.onClick = onClick;
      this.modifier = modifier;
      this.helper = helper;
      this.enabled = enabled;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer)o;
      M1_2.j(this.icon, this.label, this.onClick, this.modifier, this.helper, this.enabled, composer, ComposerUtils.updateChangedFlags(this.changed | 1), this.defaults);
      return Unit.INSTANCE;
   }
}
