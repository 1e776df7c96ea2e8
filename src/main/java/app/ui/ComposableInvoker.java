/*
 * Holds up to four captured arguments and a changed-flags int, and when called with a Composer and
 * an Integer it re-runs one composable call chosen by caseIndex. A constructor fills the slots
 * arg0 to arg3, and each case in invoke casts those slots back to the types its callee takes. The
 * constructor used and caseIndex must therefore agree, or a ClassCastException surfaces when
 * invoke runs, not at construction. Most cases ignore the Integer, set bit 0 of changedFlags
 * before passing it through ComposerUtils.updateChangedFlags, and return UnitValue.INSTANCE. Cases
 * 19 and 20 instead forward both ints and return the callee's own result.
 */
package app.ui;

import app.billing.CancelledState;
import app.billing.PlanScreens;

import app.core.ActionCallback;
import app.core.UnitValue;

import app.grok.tasks.ButtonStyle;
import app.task.ui.TaskComposablesKt;

import app.voice.EffectHandler;
import app.voice.VoiceComposables;

import app.config.ConfigSource;

import app.richtext.ChatMessage;
import app.richtext.Permissions;

import app.compose2.ComposeUtils;

import app.imagefeed.events.LikedPostsState;

import app.runtime.ComposerUtils;

import app.image.feed.UpsellState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.measurement.M1_2;

import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterCollectionsScreenKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileUploadErrorComponentKt;

import java.util.List;

import app.login.ItemListHolder;
import app.imagefeed.ConnectionState;
import app.login.ExistingSignInMethods;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.chat2.FollowUp;

import app.chat.ChatAction;

import app.audio.AudioStats;

import app.ui3.AppHelpers;

import app.textfield.TextFieldCallback;

import app.function.NoArgCallback;

import app.models.ModelSelectionState;

import app.messages.MessageComposables;

import app.common.CommonUtils;

import app.effects.EffectChannel;

import app.feed.FeedItem;
import app.feed.MessageItem;

import app.lambdas.ComposableContent;

import app.ui.compose.ConversationDefaults;

import app.ui.compose2.SpacingValues;

import app.layout.PaddingConfig;

import app.theme.SharedElementScope;
import app.theme.ThemeMode;

import app.attachments.AttachmentComposables;

import app.imagegen.ImageGenerationState;

import app.ui.support.MfaComposables;

import app.ui.util.UpsellComposables;

import app.buttons.ButtonRow;

import app.personality.AppUtils;

import app.util2.ActionHandler;

import app.navigation.NavigationHost;
import app.navigation.ScopeOptions;
import app.navigation.StackRenderer;

import app.backstack.ScreenStack;

import app.chat.ui.FeedbackUi;

import app.collapsing.ChartWebViewKt;
import app.collapsing.HeaderMetrics;
import app.collapsing.HeaderStateHolder;

import app.features.FeatureGateKey;

import app.camera.CameraVoiceState;

import v4.FeedbackAnalytics;

import app.ui4.ComposeDialogs;

/**
 * Re-invokes a composable with its captured arguments; caseIndex selects which composable.
 */
public final class ComposableInvoker implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 28 each name one call, and any other value, negative
     * included, falls to the default branch that renders ComposeDialogs.InfoCard. Only the
     * HelpCenterViewModel constructor fixes it, to 19; the others take it from the caller.
     */
    public final int caseIndex;
    /**
     * Usually the Modifier, but through the all-Object constructor it can carry other types. Cases
     * 9 and 20 read it as a NoArgCallback, 15 as a String, 17, 18, 19 and 21 as a Function1, and
     * 25 as ScopeOptions.
     */
    public final Object arg0;
    /**
     * Like arg2 and arg3, this slot has no fixed type; what it must hold is defined only by the
     * cast in the branch that caseIndex selects.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /**
     * Flags captured with the arguments. Most branches set bit 0 before converting, so a stored 4
     * is passed to updateChangedFlags as 5. Cases 19 and 20 pass the value unchanged, next to the
     * Integer from invoke.
     */
    public final int changedFlags;

    /**
     * Puts the Modifier in arg0 and a ComposableContent in arg3, leaving arg1 and arg2 untyped so
     * the selected branch's casts decide what they must be.
     */
    public ComposableInvoker(Modifier modifier, Object arg1, Object arg2, ComposableContent arg3, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg0 = modifier;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes caseIndex to 19. Parameters are named after the slot they fill, so the list lands in
     * arg1 and the view model in arg2, whatever their order in the parameter list.
     */
    public ComposableInvoker(HelpCenterViewModel arg2, List arg1, Function1 arg0, Function1 arg3, int changedFlags) {
        this.caseIndex = 19;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.arg0 = arg0;
        this.arg3 = arg3;
        this.changedFlags = changedFlags;
    }

    /**
     * Gives the same slot layout as the first constructor. It differs only in taking arg1 before
     * the Modifier and in leaving arg3 untyped.
     */
    public ComposableInvoker(Object arg1, Modifier modifier, Object arg2, Object arg3, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg1 = arg1;
        this.arg0 = modifier;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.changedFlags = changedFlags;
    }

    /**
     * Takes the Modifier last and stores the ActionCallback in arg3. The selected branch casts
     * arg3 again to whatever its callee takes, so the object must also be of that type.
     */
    public ComposableInvoker(Object arg1, Object arg2, ActionCallback arg3, Modifier modifier, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg0 = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * The only constructor that lets arg0 hold something other than a Modifier. The branches that
     * read arg0 as a callback, a String or ScopeOptions depend on it.
     */
    public ComposableInvoker(Object arg1, Object arg2, Object arg0, Object arg3, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg0 = arg0;
        this.arg3 = arg3;
        this.changedFlags = changedFlags;
    }

    /**
     * Every branch casts the second argument to Integer, so a value of another type throws
     * ClassCastException before any composable runs, and a null throws NullPointerException. Only
     * cases 19 and 20 use the number itself.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        // Each branch returns directly, so no case falls through into the next.
        switch (caseIndex) {
            case 0: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // Bit 0 is set before conversion: with changedFlags 0 the callee gets
                // updateChangedFlags(1), and with 6 it gets updateChangedFlags(7). Every branch
                // except 19 and 20 repeats this step.
                int updatedFlags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                Modifier modifier = (Modifier) arg0;
                Functions functions = (Functions) this.arg3;
                // The branch forwards arg1 and arg2 as lists, arg0 as the Modifier and arg3 as a
                // Functions, so whatever was stored in arg3 must be a Functions for this index.
                com.google.android.gms.internal.play_billing.h_2.v((List) this.arg1, (List) this.arg2, modifier, functions,
                        composer, updatedFlags);
                // UnitValue.INSTANCE is returned by every branch that does not hand back the
                // callee's own result.
                return UnitValue.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                TextFieldCallback textFieldCallback = (TextFieldCallback) this.arg2;
                NoArgCallback supplier = (NoArgCallback) this.arg3;
                Modifier modifier = (Modifier) arg0;
                // The row's data comes from arg1, while the text-field callback and the no-arg
                // callback come from arg2 and arg3 in that order.
                AppHelpers.FollowUpRow((FollowUp) this.arg1, textFieldCallback, supplier, modifier, composer, updatedFlags);
                return UnitValue.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                CancelledState state2 = (CancelledState) this.arg2;
                CancelledState state3 = (CancelledState) this.arg3;
                // Both CancelledState values come from arg2 and arg3, so if they are swapped at
                // construction they reach PlanCards swapped, with no error.
                PlanScreens.PlanCards((Function1) this.arg1, (Modifier) arg0, state2, state3, composer, updatedFlags);
                return UnitValue.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                NoArgCallback supplier = (NoArgCallback) this.arg3;
                Modifier modifier = (Modifier) arg0;
                // arg2 and arg3 are both NoArgCallback, so only the order used at construction
                // decides which one reaches which parameter of renderTaskItem.
                TaskComposablesKt.renderTaskItem((ButtonStyle) this.arg1, (NoArgCallback) this.arg2, supplier, modifier, composer, updatedFlags);
                return UnitValue.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                Function1 state2 = (Function1) this.arg2;
                NoArgCallback supplier = (NoArgCallback) this.arg3;
                Modifier modifier = (Modifier) arg0;
                // arg1 must be a String here; a null in that slot passes the cast and reaches
                // renderButtonRow as null.
                ButtonRow.renderButtonRow((String) this.arg1, state2, supplier, modifier, composer, updatedFlags);
                return UnitValue.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                Function1 function = (Function1) this.arg3;
                Modifier modifier = (Modifier) arg0;
                // Cases 5 and 6 share one shape, two Function1 values from arg2 and arg3 followed
                // by the Modifier, and differ only in the state type in arg1 and in the callee.
                ComposeUtils.ModelSelectionContent((ConnectionState) this.arg1, (Function1) this.arg2, function, modifier, composer, updatedFlags);
                return UnitValue.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                ModelSelectionState modelSelectionState = (ModelSelectionState) this.arg1;
                Function1 function = (Function1) this.arg3;
                Modifier modifier = (Modifier) arg0;
                ComposeUtils.ModelSelectionList(modelSelectionState, (Function1) this.arg2, function, modifier, composer, updatedFlags);
                return UnitValue.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                NoArgCallback supplier = (NoArgCallback) this.arg3;
                Modifier modifier = (Modifier) arg0;
                AppUtils.LabeledTextField((String) this.arg1, (String) this.arg2, supplier, modifier, composer, updatedFlags);
                return UnitValue.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                Modifier modifier = (Modifier) arg0;
                Function1 function = (Function1) this.arg3;
                // Here the Modifier comes third and the Function1 fourth, unlike most branches,
                // which put the Modifier just before the Composer.
                ButtonRow.renderThemeModeRow((ThemeMode) this.arg1, (ThemeMode) this.arg2, modifier, function, composer, updatedFlags);
                return UnitValue.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                int updatedFlags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                // Reads arg0 as a NoArgCallback, so this index needs the untyped constructor; an
                // instance built with a Modifier in arg0 throws ClassCastException here.
                CommonUtils.HandleDeleteEffects((EffectChannel) this.arg1, (NoArgCallback) this.arg2, (NoArgCallback) arg0, (NoArgCallback) this.arg3, composer, updatedFlags);
                return UnitValue.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                AudioStats audioStats = (AudioStats) this.arg2;
                NoArgCallback supplier = (NoArgCallback) this.arg3;
                // The Modifier goes second, between the effect handler from arg1 and the audio
                // stats from arg2.
                VoiceComposables.VoiceScreen((EffectHandler) this.arg1, (Modifier) arg0, audioStats, supplier, composer, updatedFlags);
                return UnitValue.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                ComposableContent composableContent = (ComposableContent) this.arg3;
                // The callee order is Modifier, ConfigSource, Function1, then content, so arg0
                // leads the call.
                FeedbackAnalytics.ConfigSourceContent((Modifier) arg0, (ConfigSource) this.arg1, (Function1) this.arg2, composableContent, composer, updatedFlags);
                return UnitValue.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                Function1 function = (Function1) this.arg2;
                Function1 function2 = (Function1) this.arg3;
                Permissions.ChatMessageContent((ChatMessage) this.arg1, (Modifier) arg0, function, function2, composer, updatedFlags);
                return UnitValue.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                Function1 function = (Function1) this.arg3;
                Modifier modifier = (Modifier) arg0;
                // Cases 13 and 14 pass the same AudioStats slot and callback slot; they differ
                // only in the item type expected in arg1 and in the callee.
                MessageComposables.MessageContent((MessageItem) this.arg1, (AudioStats) this.arg2, function, modifier, composer, updatedFlags);
                return UnitValue.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                Function1 function = (Function1) this.arg3;
                Modifier modifier = (Modifier) arg0;
                MessageComposables.TextItem((FeedItem) this.arg1, (AudioStats) this.arg2, function, modifier, composer, updatedFlags);
                return UnitValue.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                int updatedFlags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                // arg0 is read as a String, so this index also needs the untyped constructor. arg1
                // carries the conversation defaults and arg2 the other String.
                MessageComposables.NameSection((ConversationDefaults) this.arg1, (String) this.arg2, (String) arg0, (Function1) this.arg3, composer, updatedFlags);
                return UnitValue.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                ComposableContent content = (ComposableContent) this.arg3;
                SpacingValues.PaddedContent((NoArgCallback) this.arg1, (Modifier) arg0, (PaddingConfig) this.arg2, content, composer, updatedFlags);
                return UnitValue.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                Function1 function = (Function1) arg0;
                Function1 function2 = (Function1) this.arg3;
                // The two callbacks come from arg0 and arg3, leaving arg1 and arg2 for the
                // shared-element scope and the liked-posts state. Case 18 uses the same layout
                // with an image-generation state.
                AttachmentComposables.AttachmentContent((SharedElementScope) this.arg1, (LikedPostsState) this.arg2, function, function2, composer, updatedFlags);
                return UnitValue.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                int updatedFlags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                AttachmentComposables.ImageGenerationContent((SharedElementScope) this.arg1, (ImageGenerationState) this.arg2, (Function1) arg0, (Function1) this.arg3, composer, updatedFlags);
                return UnitValue.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) first;
                // Unboxes the Integer and forwards it, and passes changedFlags without setting bit
                // 0. The help-center function's result is returned instead of UnitValue.INSTANCE.
                int intValue = (Integer) second;
                Function1 function = (Function1) this.arg3;
                int flags = changedFlags;
                // Slots are passed as arg2, arg1, arg0, arg3, matching the view-model constructor,
                // which filled them in that crossed order.
                return HelpCenterCollectionsScreenKt.a((HelpCenterViewModel) this.arg2, (List) this.arg1, (Function1) arg0,
                        function, flags, composer, intValue);
            }
            case 20: {
                Composer composer = (Composer) first;
                // Follows the same forwarding scheme as case 19: the Integer and the unmodified
                // flags go to the callee, whose return value becomes invoke's.
                int intValue = (Integer) second;
                NoArgCallback supplier = (NoArgCallback) this.arg3;
                int flags = changedFlags;
                return FileUploadErrorComponentKt.a((String) this.arg1, (Answer.MediaAnswer.FileUploadError) this.arg2,
                        (NoArgCallback) arg0, supplier, flags, composer, intValue);
            }
            case 21: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                int updatedFlags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                // Forwards the sign-in methods from arg1, NoArgCallbacks from arg2 and arg3, and a
                // Function1 from arg0, so this index needs the untyped constructor.
                M1_2.b((ExistingSignInMethods) this.arg1, (NoArgCallback) this.arg2, (Function1) arg0, (NoArgCallback) this.arg3, composer, updatedFlags);
                return UnitValue.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                Function2 function = (Function2) this.arg3;
                // arg3 must be a Function2 here, not a Function1 as in most callback slots.
                MfaComposables.MfaMethodItem((ItemListHolder) this.arg1, (Modifier) arg0, (Function1) this.arg2, function, composer, updatedFlags);
                return UnitValue.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                NoArgCallback supplier = (NoArgCallback) this.arg3;
                Modifier modifier = (Modifier) arg0;
                // arg2 and arg3 are both NoArgCallback and reach renderUpsell in slot order, ahead
                // of the Modifier.
                UpsellComposables.renderUpsell((UpsellState) this.arg1, (NoArgCallback) this.arg2, supplier, modifier, composer, updatedFlags);
                return UnitValue.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                NoArgCallback supplier = (NoArgCallback) this.arg2;
                Function1 function = (Function1) this.arg3;
                // The NoArgCallback sits in arg2 and the Function1 in arg3, whereas case 23 keeps
                // a NoArgCallback in arg3.
                AppHelpers.CameraVoiceControls((CameraVoiceState) this.arg1, (Modifier) arg0, supplier, function, composer, updatedFlags);
                return UnitValue.INSTANCE;
            }
            case 25: {
                // Unlike the static calls elsewhere, this branch calls renderStack on the object
                // in arg1, so arg1 must be a non-null StackRenderer. It also reads arg0 as
                // ScopeOptions rather than a Modifier.
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                int updatedFlags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                ((StackRenderer) this.arg1).renderStack((ScreenStack) this.arg2, (ScopeOptions) arg0, (Function1) this.arg3, composer, updatedFlags);
                return UnitValue.INSTANCE;
            }
            case 26: {
                // Calls renderHost on the object in arg1, so a null there throws
                // NullPointerException before anything renders. arg3 must be an ActionHandler.
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                ActionHandler actionHandler = (ActionHandler) this.arg3;
                ((NavigationHost) this.arg1).renderHost((ScreenStack) this.arg2, (Modifier) arg0, actionHandler, composer, updatedFlags);
                return UnitValue.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                ComposableContent content = (ComposableContent) this.arg3;
                // Puts the Modifier first and the content last, the same shape as cases 11, 16 and
                // 28.
                FeedbackUi.FeedbackOptions((Modifier) arg0, (List) this.arg1, (Function1) this.arg2, content, composer, updatedFlags);
                return UnitValue.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                ComposableContent content = (ComposableContent) this.arg3;
                // Takes the header state from arg1 and the metrics from arg2; the content in arg3
                // is forwarded for the layout to draw.
                ChartWebViewKt.collapsingHeaderLayout((HeaderStateHolder) this.arg1, (Modifier) arg0, (HeaderMetrics) this.arg2, content, composer, updatedFlags);
                return UnitValue.INSTANCE;
            }
            // Catches every index outside 0 to 28. An index for which no case exists lands here
            // and fails on the casts unless its slots happen to fit InfoCard.
            default: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                ComposableContent content = (ComposableContent) this.arg3;
                ComposeDialogs.InfoCard((Modifier) arg0, (FeatureGateKey) this.arg1, (ChatAction) this.arg2, content, composer, updatedFlags);
                return UnitValue.INSTANCE;
            }
        }
    }
}
