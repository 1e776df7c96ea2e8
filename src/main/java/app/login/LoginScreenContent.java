/*
 * Captures the arguments of one M1_2.h call so that the call can run later as a Function2 of a
 * Composer and flags. The arguments are an EmptyLayout snapshot, padding values, a modifier, three
 * Suppliers, an action function and a content function.
 */
package app.login;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.PaddingValues;

import com.google.android.gms.internal.measurement.M1_2;

import kotlin.Unit;

import functions.Supplier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

public final class LoginScreenContent implements Function2 {
   public final EmptyLayout snapshot;
   public final PaddingValues stats;
   public final Modifier modifier;
   public final Supplier label;
   public final Supplier value;
   public final Supplier icon;
   public final Function1 onAction;
   public final Function2 content;
   /**
    * Flags from the original call. invoke ignores its own flag argument and passes changed | 1
    * through ComposerUtils.updateChangedFlags. Unlike LoginContent, no defaults mask is forwarded.
    */
   public final int changed;

   public LoginScreenContent(EmptyLayout snapshot, PaddingValues stats, Modifier modifier, Supplier label, Supplier value, Supplier icon, Function1 onAction, Function2 content, int changed) {
      this.snapshot = snapshot;
      this.stats = stats;
      this.modifier = modifier;
      this.label = label;
      this.value = value;
      this.icon = icon;
      this.onAction = onAction;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer)o;
      M1_2.h(this.snapshot, this.stats, this.modifier, this.label, this.value, this.icon, this.onAction, this.content, composer, ComposerUtils.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
