/*
 * Captures the arguments of one of three composable calls so the call can be replayed later as a
 * Function2 of a Composer and a changed-flags value. Each constructor fixes kind to 0, 1 or 2 and
 * packs its arguments into shared generic fields. invoke casts those fields back and forwards them
 * in the callee's parameter order. Kind 0 redraws ComposeUtils.ModelListItem, kind 1
 * DatePickerSection.Content and kind 2 RefreshScaffold.Content. In every branch the flags come
 * from the stored changed value, not from the value passed to invoke.
 */
package app.imagefeed;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambda;

import core.Callback;
import kotlin.Unit;

import functions.Supplier;

import immutable.LastItem;

import kotlin.jvm.functions.Function2;

import app.ui.compose2.DatePickerSection;
import app.ui.compose2.RefreshController;
import material.RefreshState;

import refresh.RefreshScaffold;

import runtime.ComposerUtils;

import app.compose2.ComposeUtils;

public final class ActionBinding implements Function2 {
   /**
    * Selects the branch in invoke; any value other than 0 or 1 falls through to the
    * RefreshScaffold call.
    */
   public final int kind;
   /**
    * first, second, third and fourth are reused across kinds, so their real types depend on kind
    * and must match the casts in invoke for that kind.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Modifier modifier;
   public final Supplier onClick;
   public final boolean enabled;
   public final boolean checked;
   public final boolean hasIcon;
   public final Callback fourth;
   public final int changed;

   public ActionBinding(Modifier modifier, boolean enabled, boolean checked, boolean hasIcon, String label, Supplier onClick, Supplier secondAction, Supplier thirdAction, DatePickerColors colors, int changed) {
      this.kind = 1;
      this.modifier = modifier;
      this.enabled = enabled;
      this.checked = checked;
      this.hasIcon = hasIcon;
      this.first = label;
      this.onClick = onClick;
      // The date-picker variant stores secondAction in fourth and thirdAction in second; invoke
      // passes fourth before second, which restores the constructor's order.
      this.fourth = secondAction;
      this.second = thirdAction;
      this.third = colors;
      this.changed = changed;
   }

   /**
    * Kind 2 keeps its two ComposableLambda contents in second and fourth, which invoke passes as
    * the second and the last content arguments.
    */
   public ActionBinding(RefreshState state, ComposableLambda firstContent, RefreshController controller, Modifier modifier, Supplier onClick, boolean enabled, boolean checked, boolean hasIcon, ComposableLambda secondContent, int changed) {
      this.kind = 2;
      this.first = state;
      this.second = firstContent;
      this.third = controller;
      this.modifier = modifier;
      this.onClick = onClick;
      this.enabled = enabled;
      this.checked = checked;
      this.hasIcon = hasIcon;
      this.fourth = secondContent;
      this.changed = changed;
   }

   public ActionBinding(String title, String subtitle, LastItem items, boolean enabled, boolean checked, Supplier onClick, Modifier modifier, Supplier secondAction, boolean hasIcon, int changed) {
      this.kind = 0;
      this.first = title;
      this.second = subtitle;
      this.third = items;
      this.enabled = enabled;
      this.checked = checked;
      this.onClick = onClick;
      this.modifier = modifier;
      this.fourth = secondAction;
      this.hasIcon = hasIcon;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind) {
      case 0: {
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         // The changed argument to invoke is unboxed and then dropped; the flags from construction
         // are used instead, with bit 1 set before ComposerUtils.updateChangedFlags adjusts them.
         int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
         ComposeUtils.ModelListItem((String)this.first, (String)this.second, (LastItem)this.third, this.enabled, this.checked, this.onClick, this.modifier, (Supplier)this.fourth, this.hasIcon, composer, changedFlags);
         return Unit.INSTANCE;
      }
      case 1: {
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
         DatePickerSection.Content(this.modifier, this.enabled, this.checked, this.hasIcon, (String)this.first, this.onClick, (Supplier)this.fourth, (Supplier)this.second, (DatePickerColors)this.third, composer, changedFlags);
         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
         RefreshScaffold.Content((RefreshState)this.first, (ComposableLambda)this.second, (RefreshController)this.third, this.modifier, this.onClick, this.enabled, this.checked, this.hasIcon, (ComposableLambda)this.fourth, composer, changedFlags);
         return Unit.INSTANCE;
      }
      }
   }
}
