/*
 * Holds every argument of one AccountIcon call plus its changed and defaults flags, so the
 * composer can replay that call when the restart scope recomposes. invoke does nothing with the
 * incoming changed value beyond casting it, and returns Unit.
 */
package app.ui.sizes;

import kotlin.Unit;

import runtime.ComposerUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import functions.Supplier;

import kotlin.jvm.functions.Function2;

import style.ElementStyle;

import androidx.compose.ui.graphics.Shape;

public final class AccountIconLambda implements Function2 {
   public final String name;
   public final String imageUrl;
   public final Modifier modifier;
   public final ElementStyle elementStyle;
   public final Supplier shape;
   public final SizeDp size;
   public final Shape iconStyle;
   public final float scale;
   public final boolean visible;
   public final boolean enabled;
   public final int $$changedPrimary;
   public final int $$default;

   public AccountIconLambda(String name, String imageUrl, Modifier modifier, ElementStyle elementStyle, Supplier shape, SizeDp size, Shape iconStyle, float scale, boolean visible, boolean enabled, int changedPrimary, int defaults) {
      this.name = name;
      this.imageUrl = imageUrl;
      this.modifier = modifier;
      this.elementStyle = elementStyle;
      this.shape = shape;
      this.size = size;
      this.iconStyle = iconStyle;
      this.scale = scale;
      this.visible = visible;
      this.enabled = enabled;
      this.$$changedPrimary = changedPrimary;
      this.$$default = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      // Bit 0 is ORed into the saved flags before updateChangedFlags; AccountIcon skips only while
      // bit 0 of the flags it receives is clear.
      int changedFlags = ComposerUtils.updateChangedFlags(this.$$changedPrimary | 1);
      boolean enabled = this.enabled;
      int defaults = this.$$default;
      // defaults is passed through unchanged, so a defaulted modifier, shape or enabled is applied
      // again when the body runs.
      AccountIconKt.AccountIcon(this.name, this.imageUrl, this.modifier, this.elementStyle, this.shape, this.size, this.iconStyle, this.scale, this.visible, enabled, composer, changedFlags, defaults);
      return Unit.INSTANCE;
   }
}
