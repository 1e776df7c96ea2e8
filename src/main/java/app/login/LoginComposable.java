/*
 * Captures the arguments of one of five composable calls so that the call can be replayed later as
 * a Function2 of a Composer and flags. Kind chooses the target. Kinds 0, 1 and 3 pass changed | 1
 * through ComposerUtils.updateChangedFlags and forward defaultFlags. Kinds 2 and 4 pass changed as
 * Item's first argument and put defaultFlags | 1 through updateChangedFlags instead.
 */
package app.login;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.measurement.M1_2;

import components.ComponentComposables;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.lazy.LazyItemScope;

import lists.ListItemProvider;

import models.Component;

import pages.PageItemProvider;

import runtime.ComposerUtils;

import app.theme.ThemeMode;

import themed.ThemedContent;

public final class LoginComposable implements Function2 {
   /**
    * 0 selects M1_2.c, 1 selects ThemedContent.render, 2 selects ListItemProvider.Item and 3
    * selects ComponentComposables.ComponentContent. Any other value selects PageItemProvider.Item.
    */
   public final int kind;
   /**
    * Typed only as Object, because invoke casts it to what the chosen kind needs. A kind that does
    * not match its arguments fails with ClassCastException when invoked, not when constructed.
    */
   public final Object viewModel;
   public final Object cluster;
   public final int changed;
   public final int defaultFlags;

   public LoginComposable(int changed, int defaultFlags, int kind, Object viewModel, Object cluster) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.cluster = cluster;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Constructor used for the item kinds; it stores a LazyItemScope as viewModel. With kind 2 or
    * 4, invoke casts that field to a provider type, so the object must also implement that
    * provider.
    */
   public LoginComposable(LazyItemScope viewModel, int changed, Object cluster, int defaultFlags, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.changed = changed;
      this.cluster = cluster;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // The second argument, the caller's flags, is never read; the flags stored at construction
      // are used instead.
      Composer composer = (Composer)o;
      switch (this.kind) {
         case 0:
            M1_2.c((LoginCallbacks)this.viewModel, (Modifier)this.cluster, composer, ComposerUtils.updateChangedFlags(this.changed | 1), this.defaultFlags);
            return Unit.INSTANCE;
         case 1:
            ThemedContent.render((ThemeMode)this.viewModel, (ComposableLambdaImpl)this.cluster, composer, ComposerUtils.updateChangedFlags(this.changed | 1), this.defaultFlags);
            return Unit.INSTANCE;
         case 2:
            ((ListItemProvider)this.viewModel).Item(this.changed, this.cluster, composer, ComposerUtils.updateChangedFlags(this.defaultFlags | 1));
            return Unit.INSTANCE;
         case 3:
            ComponentComposables.ComponentContent((Component)this.viewModel, (Modifier)this.cluster, composer, ComposerUtils.updateChangedFlags(this.changed | 1), this.defaultFlags);
            return Unit.INSTANCE;
         default:
            ((PageItemProvider)this.viewModel).Item(this.changed, this.cluster, composer, ComposerUtils.updateChangedFlags(this.defaultFlags | 1));
            return Unit.INSTANCE;
      }
   }
}
