package app.login;

import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.measurement.G1_2;

import composables.Lambdas;

import core.UnitValue;

import graphics.Colors;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposerCore;
import runtime.MutableStateCell;
import runtime.RememberMarkers;
import runtime.StateCell;

import transitions.SpecLambda;

/**
 * Two composable bodies chosen by kind. Kind 0 builds the G1_2.f call, and every other kind reacts
 * to whether an MFA error is present.
 */
public final class LoginSection implements Function2 {
   public final int kind;
   public final MutableStateCell state;
   public final LoginCallbacks callbacks;

   public LoginSection(MutableStateCell state, LoginCallbacks callbacks, int kind) {
      this.kind = kind;
      this.state = state;
      this.callbacks = callbacks;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer)o;
            ComposerCore skipComposer;
            // When the low two bits of the flag equal 2 and the composer is skipping, the body is
            // skipped and the earlier output stays.
            if ((((Number)o1).intValue() & 3) == 2 && (skipComposer = (ComposerCore)composer).isSkipping()) {
               skipComposer.skipToGroupEnd();
            } else {
               long color = Colors.BASE_COLOR;
               // The content lambda is remembered under a fixed key. Keep that key stable so
               // recomposition reuses the same lambda.
               G1_2.f(LoginComposableSingletons.emptyThird, null, LoginComposableSingletons.emptySecond, null, Lambdas.remember(-1675785404, new LoginScreenContent2(this.state, this.callbacks), composer), color, 0L, 0L, false, false, composer, 805527942, 0, 1482);
            }

            return UnitValue.INSTANCE;
         }
         default: {
            Composer composer = (Composer)o;
            ComposerCore skipComposer;
            if ((((Number)o1).intValue() & 3) == 2 && (skipComposer = (ComposerCore)composer).isSkipping()) {
               skipComposer.skipToGroupEnd();
            } else {
               StateCell stateCell = this.state;
               // Read again on every recomposition. A null mfaError gives false.
               Boolean hasMfaError = ((HapticSnapshot)stateCell.getValue()).mfaError != null;
               ComposerCore composerCore = (ComposerCore)composer;
               // This group must be closed by endReplaceGroup before the next call. The remembered
               // spec lives inside it.
               composerCore.startReplaceGroup(1849434622);
               Object spec = composerCore.rememberedValue();
               // Create the transition spec once and keep it across recompositions.
               if (spec == RememberMarkers.EMPTY) {
                  spec = new SpecLambda(24);
                  composerCore.updateRememberedValue(spec);
               }

               Function1 transitionSpec = (Function1)spec;
               composerCore.endReplaceGroup(false);
               // hasMfaError is the first argument, and the remembered spec is passed as the
               // third.
               androidx.compose.animation.a_2.b(hasMfaError, null, transitionSpec, null, null, null, Lambdas.remember(-58003882, new ComposeLambdaWrapper(0, this.callbacks, stateCell), composerCore), composerCore, 1573248, 58);
            }

            return UnitValue.INSTANCE;
         }
      }
   }
}
