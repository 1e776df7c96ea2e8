/*
 * Replays one of nine composable calls as a Function2 of Composer and changed flags, picked by
 * kind. Constructors store up to three operands plus a modifier slot in untyped fields, and invoke
 * casts them back in the callee's order. The targets are a message card, a disconnected voice
 * banner, a stored ComposableLambda, the image-tab upsell, observed or plain stack children, a
 * StackHost stack or overlay, and by default the listing screen. The changed value passed to
 * invoke is ignored in favour of the stored one.
 */
package app.imagefeed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

import flows.StateStream;

import functions.Supplier;

import input.TextFieldCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.AudioStats;

import listing.ListingActions;
import listing.ListingScreen;
import listing.ListingState;

import navhost.ChildRenderer;
import navhost.OverlayState;
import navhost.StackAnimation;
import navhost.StackHost;

import navigation.CursorUtils;

import runtime.ComposerUtils;

import app.compose2.ComposeUtils;

import slots.ContentSlot;

import com.arkivanov.decompose.router.stack.ChildStack;

import upsell.UpsellState;

import app.observable.ObservableValue;

import voice.EffectHandler;
import app.grok.voice.GrokVoiceComposables;
import app.grok.voice.VoiceState;

public final class ComposableDispatcher implements Function2 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   /**
    * Despite its name, this slot holds a Supplier for kind 7, and for kind 2 it is simply the
    * middle argument handed to the stored lambda.
    */
   public final Object modifier;
   public final int changed;

   /**
    * The only constructor that fixes kind, always to 3, for the image-tab upsell.
    */
   public ComposableDispatcher(UpsellState state, Supplier firstAction, Supplier secondAction, Modifier modifier, int changed) {
      this.kind = 3;
      this.first = state;
      this.second = firstAction;
      this.third = secondAction;
      this.modifier = modifier;
      this.changed = changed;
   }

   /**
    * Fills modifier from the second parameter, so callers whose second argument is the modifier
    * use this overload.
    */
   public ComposableDispatcher(Object first, Modifier modifier, Object second, Object third, int changed, int kind) {
      this.kind = kind;
      this.first = first;
      this.modifier = modifier;
      this.second = second;
      this.third = third;
      this.changed = changed;
   }

   /**
    * Fills modifier from the third parameter; the other operands keep their argument order.
    */
   public ComposableDispatcher(Object first, Object second, Object modifier, Object third, int changed, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.modifier = modifier;
      this.third = third;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind) {
      case 0: {
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         // Every branch except kind 2 sets bit 1 on the stored flags before updateChangedFlags;
         // the argument to invoke is unboxed only to be dropped.
         int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
         ComposeUtils.MessageCard((Permissions)this.first, (TextFieldCallback)this.second, (Modifier)this.modifier, (Function1)this.third, composer, changedFlags);
         return Unit.INSTANCE;
      }
      case 1: {
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
         GrokVoiceComposables.DisconnectedBanner((VoiceState)this.first, (EffectHandler)this.second, (Modifier)this.modifier, (AudioStats)this.third, composer, changedFlags);
         return Unit.INSTANCE;
      }
      case 2: {
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         // Here bit 1 is ORed onto the result of updateChangedFlags rather than onto its input.
         int changedFlags = ComposerUtils.updateChangedFlags(this.changed) | 1;
         ((ComposableLambda)this.first).invoke(this.second, this.modifier, this.third, composer, changedFlags);
         return Unit.INSTANCE;
      }
      case 3: {
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
         ComposeUtils.ImageTabUpsell((UpsellState)this.first, (Supplier)this.second, (Supplier)this.third, (Modifier)this.modifier, composer, changedFlags);
         return Unit.INSTANCE;
      }
      case 4: {
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
         // Kinds 4 and 5 share the StackAnimation and ChildRenderer operands but take the child
         // stack either as an ObservableValue or directly as a ChildStack.
         CursorUtils.ObservedChildren((ObservableValue)this.first, (Modifier)this.modifier, (StackAnimation)this.second, (ChildRenderer)this.third, composer, changedFlags);
         return Unit.INSTANCE;
      }
      case 5: {
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
         CursorUtils.Children((ChildStack)this.first, (Modifier)this.modifier, (StackAnimation)this.second, (ChildRenderer)this.third, composer, changedFlags);
         return Unit.INSTANCE;
      }
      case 6: {
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
         ((StackHost)this.first).Stack((ChildStack)this.second, (Modifier)this.modifier, (ContentSlot)this.third, composer, changedFlags);
         return Unit.INSTANCE;
      }
      case 7: {
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         // Overlay receives the modifier slot cast to Supplier, so a kind-7 dispatcher must be
         // built with a Supplier in that slot or the cast throws.
         int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
         ((StackHost)this.first).Overlay((OverlayState)this.second, (Supplier)this.modifier, (ContentSlot)this.third, composer, changedFlags);
         return Unit.INSTANCE;
      }
      // Any kind outside 0 to 7 renders the listing screen.
      default: {
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
         ListingScreen.Content((StateStream)this.first, (Modifier)this.modifier, (ListingState)this.second, (ListingActions)this.third, composer, changedFlags);
         return Unit.INSTANCE;
      }
      }
   }
}
