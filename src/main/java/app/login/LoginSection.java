/*
 * Two composable bodies that share one MutableState and one LoginCallbacks. Kind 0 hands G1_2.f
 * the two empty singleton lambdas, a remembered row lambda and a base color. Any other kind runs
 * AnimatedContent keyed on whether the current EmptyLayout has an MFA state.
 */
package app.login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.RowScope;

import com.google.android.gms.internal.measurement.G1_2;

import kotlin.Unit;

import graphics.Colors;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import transitions.SpecLambda;

public final class LoginSection implements Function2 {
   /**
    * 0 selects the G1_2.f body; every other value selects the AnimatedContent body.
    */
   public final int kind;
   public final MutableState state;
   public final LoginCallbacks callbacks;

   public LoginSection(MutableState state, LoginCallbacks callbacks, int kind) {
      this.kind = kind;
      this.state = state;
      this.callbacks = callbacks;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer)o;
            Composer skipComposer;
            if ((((Number)o1).intValue() & 3) == 2 && (skipComposer = (Composer)composer).getSkipping()) {
               skipComposer.skipToGroupEnd();
            } else {
               long color = Colors.BASE_COLOR;
               // The row lambda casts callbacks to SingleMediaLayout. Kind 0 therefore needs a
               // callbacks object of that type too, or a ClassCastException follows when the row
               // composes.
               G1_2.f(LoginComposableSingletons.emptyThird, null, LoginComposableSingletons.emptySecond, null, ComposableLambdaKt.rememberComposableLambda(-1675785404, true, (Function3<RowScope, Composer, Integer, Unit>) (scope, c, f) -> { new LoginScreenContent2(0, (SingleMediaLayout)this.callbacks, this.state).invoke(scope, c, f); return Unit.INSTANCE; }, composer, 0), color, 0L, 0L, false, false, composer, 805527942, 0, 1482);
            }

            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)o;
            Composer skipComposer;
            if ((((Number)o1).intValue() & 3) == 2 && (skipComposer = (Composer)composer).getSkipping()) {
               skipComposer.skipToGroupEnd();
            } else {
               State stateCell = this.state;
               // The animation target is only a Boolean: true when getMfaState() is non-null.
               // Content therefore switches when an MFA state appears or clears, not when its
               // fields change.
               Boolean hasMfaError = ((EmptyLayout)stateCell.getValue()).getMfaState() != null;
               Composer composerCore = (Composer)composer;
               // The fixed-key replace group keeps the remembered slot in a stable position, so
               // rememberedValue returns the same spec on recomposition.
               composerCore.startReplaceGroup(1849434622);
               Object spec = composerCore.rememberedValue();
               // Create the transition spec once and keep it across recompositions.
               if (spec == Composer.Companion.getEmpty()) {
                  spec = new SpecLambda(24);
                  composerCore.updateRememberedValue(spec);
               }

               Function1 transitionSpec = (Function1)spec;
               // This must close the group opened above before the composer is handed to
               // AnimatedContent.
               composerCore.endReplaceGroup();
               // The content lambda is a kind-0 ComposeLambdaWrapper holding the callbacks and the
               // same state cell, so it reads the latest state each time it composes.
               androidx.compose.animation.AnimatedContentKt.AnimatedContent(hasMfaError, null, transitionSpec, null, null, null, (kotlin.jvm.functions.Function4)ComposableLambdaKt.rememberComposableLambda(-58003882, true, new ComposeLambdaWrapper(0, this.callbacks, stateCell), composerCore, 0), composerCore, 1573248, 58);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
