/*
 * Wraps a call to one of fifteen composable targets in a two-argument Kotlin function object, so
 * Compose can invoke it later with a Composer and an int. Six constructors store the same seven
 * captured values into generic Object fields, each in its own parameter order. kind then picks, in
 * invoke, which target to call and what type each field is cast back to. Kinds 0 to 3 pass the
 * value z_2.E returns for flags | 1 and return E_2.a. Kinds 4 and above pass flags, changed and
 * the caller's int straight through and return the target's result.
 */
package app.ui.compose;

import Ce.E_2;

import F3.ComposeFlagHolder;

import L0.f_2;

import Nb.h_2;

import Ob.C_2;

import Pb.Q_2;

import Rb.e_2;
import Rb.d_2;

import W2.z_2;

import app.ui.compose2.GalleryPermissionStatus;
import app.ui.compose2.Offers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import i3.i_2;

import io.intercom.android.sdk.m5.conversation.states.TopAppBarUiState;
import io.intercom.android.sdk.m5.conversation.ui.components.ConversationTopAppBarKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputButtonKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputType;
import io.intercom.android.sdk.m5.conversation.ui.components.row.TicketStatusRowKt;
import io.intercom.android.sdk.survey.SurveyUiColors;
import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.components.SurveyCtaButtonComponentKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.choice.MultipleChoiceQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.dropdown.DropDownQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.UploadFileQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.NumericRatingQuestionKt;
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;
import io.intercom.android.sdk.tickets.create.ui.CreateTicketContentScreenKt;
import io.intercom.android.sdk.ui.preview.data.IntercomPreviewArgs;
import io.intercom.android.sdk.ui.preview.ui.PreviewRootScreenKt;
import io.intercom.android.sdk.ui.preview.viewmodel.PreviewViewModel;

import j2.B_2;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import p3.U_2;

import r2.j_2;

// Composable lambda that forwards its captured arguments to one of several screens, selected by kind.
public final class ComposeScreenLambda implements Function2 {
    /**
     * Picks the branch in invoke; the first, second and last constructors fix it at 0, 2 and 6,
     * while the other three take it as an argument.
     */
    public final int kind;
    /**
     * Kinds 0 to 3 set bit 0 and pass the result through z_2.E before the call; kinds 4 and above
     * forward it unchanged.
     */
    public final int flags;
    public final Object state;
    /**
     * Forwarded unchanged to every target, right after the flags argument.
     */
    public final int changed;
    /**
     * A field's name does not fix the role of what it holds: modifier carries a Modifier in most
     * kinds but an Se.a_2 in kind 4, so check the kind's branch in invoke for each field's type.
     */
    public final Object modifier;
    public final Object callback;
    /**
     * Holds a Function1 in some kinds, SurveyUiColors in kinds 8, 9, 10 and 12, and a
     * ComposeFlagHolder in kind 1.
     */
    public final Object content;
    public final Object extra;
    public final Object onAction;

    /**
     * Kind 0 constructor: its parameter types are the types invoke's case 0 casts each field back
     * to, ending with the Function3 callback.
     */
    public ComposeScreenLambda(ScreenState state, Modifier modifier, Se.a_2 onAction, j_2 extra, i_2 content, Function3 callback, int flags, int changed) {
        this.kind = 0;
        this.state = state;
        this.modifier = modifier;
        this.onAction = onAction;
        this.extra = extra;
        this.content = content;
        this.callback = callback;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * Kind 2 constructor: modifier comes last, the same position it takes in the h_2.c call in
     * invoke.
     */
    public ComposeScreenLambda(Q_2 state, C_2 onAction, Se.d_2 extra, e_2 content, d_2 callback, Modifier modifier, int flags, int changed) {
        this.kind = 2;
        this.state = state;
        this.onAction = onAction;
        this.extra = extra;
        this.content = content;
        this.callback = callback;
        this.modifier = modifier;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * Takes kind as an argument, so the caller must choose a kind whose branch in invoke casts
     * each stored value to a type it actually has; a mismatch only surfaces when invoke runs, as a
     * ClassCastException.
     */
    public ComposeScreenLambda(Modifier modifier, Object state, Object extra, Se.a_2 onAction, Ce.e_2 content, Object callback, int flags, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.state = state;
        this.extra = extra;
        this.onAction = onAction;
        this.content = content;
        this.callback = callback;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * Same rule as the constructor above, but here callback is the Ce.e_2 parameter and onAction
     * precedes extra.
     */
    public ComposeScreenLambda(Modifier modifier, Object state, Object onAction, Object extra, Object content, Ce.e_2 callback, int flags, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.state = state;
        this.onAction = onAction;
        this.extra = extra;
        this.content = content;
        this.callback = callback;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * Fully untyped form; modifier is the third argument here, unlike the first position it takes
     * in the two constructors above.
     */
    public ComposeScreenLambda(Object state, Object onAction, Object modifier, Object extra, Object content, Object callback, int flags, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.onAction = onAction;
        this.modifier = modifier;
        this.extra = extra;
        this.content = content;
        this.callback = callback;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * Kind 6 stores String values for every field except modifier, which matches the String casts
     * in case 6 of invoke.
     */
    public ComposeScreenLambda(String state, String onAction, String extra, Modifier modifier, String content, String callback, int flags, int changed) {
        this.kind = 6;
        this.state = state;
        this.onAction = onAction;
        this.extra = extra;
        this.modifier = modifier;
        this.content = content;
        this.callback = callback;
        this.flags = flags;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every branch casts composerArg to Composer; only kinds 4 and above read changedArg,
        // which they unbox to an int and pass last.
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // The target gets z_2.E of flags | 1, not flags itself; with flags 6 the
                    // argument is 7, and with flags 7 it stays 7.
                    int updatedFlags = z_2.E(this.flags | 1);
                    Function3 function = (Function3) this.callback;
                    s5.b_2.i((ScreenState) this.state, (Modifier) this.modifier, (Se.a_2) this.onAction, (j_2) this.extra, (i_2) this.content, function, composer, updatedFlags, this.changed);
                    // Kinds 0 to 3 return E_2.a whatever the target does, so invoke's result here
                    // never depends on the call.
                    return E_2.a;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    int updatedFlags = z_2.E(this.flags | 1);
                    cf.b_2 function = (cf.b_2) this.callback;
                    // Kind 1 reads Strings from state, onAction and extra, and content must hold a
                    // ComposeFlagHolder.
                    f_2.c((String) this.state, (String) this.onAction, (Modifier) this.modifier, (String) this.extra, (ComposeFlagHolder) this.content, function, composer, updatedFlags, this.changed);
                    return E_2.a;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    int updatedFlags = z_2.E(this.flags | 1);
                    Modifier modifier = (Modifier) this.modifier;
                    // The Modifier is passed after the callback here, in the same order the kind 2
                    // constructor takes it.
                    h_2.c((Q_2) this.state, (C_2) this.onAction, (Se.d_2) this.extra, (e_2) this.content, (d_2) this.callback, modifier, composer, updatedFlags, this.changed);
                    return E_2.a;
                }
            case 3:
                {
                    Composer composer = (Composer) composerArg;
                    int updatedFlags = z_2.E(this.flags | 1);
                    Function3 function = (Function3) this.callback;
                    // Kind 3 passes the Modifier first and reads Offers from onAction and
                    // GalleryPermissionStatus from extra.
                    n8.c_2.c((Modifier) this.modifier, (U_2) this.state, (Offers) this.onAction, (GalleryPermissionStatus) this.extra, (B_2) this.content, function, composer, updatedFlags, this.changed);
                    return E_2.a;
                }
            case 4:
                {
                    Composer composer = (Composer) composerArg;
                    // Casting to Integer and then unboxing means a null changedArg throws
                    // NullPointerException here, and a non-Integer value throws
                    // ClassCastException.
                    int intValue = (Integer) changedArg;
                    // The target's return value becomes invoke's result, unlike kinds 0 to 3;
                    // flags and changed go through unmodified, followed by the composer and the
                    // caller's int.
                    return ConversationTopAppBarKt.a((TopAppBarUiState) this.state, (Se.a_2) this.onAction, (Se.a_2) this.modifier, (Se.a_2) this.extra,
                            (Function1) this.content, (Function1) this.callback, this.flags, this.changed, composer, intValue);
                }
            case 5:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // Kind 5 passes the modifier field first and reads the CameraInputType from
                    // state.
                    return CameraInputButtonKt.a((Modifier) this.modifier, (CameraInputType) this.state, (Function1) this.extra, (Se.a_2) this.onAction,
                            (Se.a_2) this.content, (Function2) this.callback, this.flags, this.changed, composer, intValue);
                }
            case 6:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // Every stored value except the Modifier is cast to String, matching the
                    // String-only kind 6 constructor.
                    return TicketStatusRowKt.b((String) this.state, (String) this.onAction, (String) this.extra, (Modifier) this.modifier, (String) this.content,
                            (String) this.callback, this.flags, this.changed, composer, intValue);
                }
            case 7:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // Kind 7 reads a List from extra and the SurveyUiColors from callback, the
                    // reverse of kinds 8, 9, 10 and 12, where colours sit in content and callback
                    // holds a Function2.
                    return SurveyCtaButtonComponentKt.c((Modifier) this.modifier, (String) this.state, (List) this.extra, (Se.a_2) this.onAction,
                            (Function1) this.content, (SurveyUiColors) this.callback, this.flags, this.changed, composer, intValue);
                }
            case 8:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    Modifier modifier = (Modifier) this.modifier;
                    Function2 function = (Function2) this.callback;
                    // Kinds 8, 9, 10 and 12 share one layout: question model in state, Answer in
                    // onAction, a Function1 in extra, colours in content and a Function2 in
                    // callback; only the model type and the target differ.
                    return MultipleChoiceQuestionKt.d(modifier,
                            (SurveyData.Step.Question.MultipleChoiceQuestionModel) this.state, (Answer) this.onAction, (Function1) this.extra,
                            (SurveyUiColors) this.content, function, this.flags, this.changed, composer, intValue);
                }
            case 9:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    Modifier modifier = (Modifier) this.modifier;
                    Function2 function = (Function2) this.callback;
                    return SingleChoiceQuestionKt.d(modifier, (SurveyData.Step.Question.SingleChoiceQuestionModel) this.state,
                            (Answer) this.onAction, (Function1) this.extra, (SurveyUiColors) this.content, function, this.flags, this.changed, composer, intValue);
                }
            case 10:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    Modifier modifier = (Modifier) this.modifier;
                    Function2 function = (Function2) this.callback;
                    return DropDownQuestionKt.e(modifier, (SurveyData.Step.Question.DropDownQuestionModel) this.state,
                            (Answer) this.onAction, (Function1) this.extra, (SurveyUiColors) this.content, function, this.flags, this.changed, composer, intValue);
                }
            case 11:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // Kind 11 follows the survey layout, except that content holds a Function1
                    // rather than colours.
                    return UploadFileQuestionKt.c((Modifier) this.modifier, (SurveyData.Step.Question.UploadFileQuestionModel) this.state,
                            (Answer) this.onAction, (Function1) this.extra, (Function1) this.content, (Function2) this.callback, this.flags, this.changed, composer, intValue);
                }
            case 12:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    Modifier modifier = (Modifier) this.modifier;
                    Function2 function = (Function2) this.callback;
                    return NumericRatingQuestionKt.e(modifier, (SurveyData.Step.Question.NumericRatingQuestionModel) this.state,
                            (Answer) this.onAction, (Function1) this.extra, (SurveyUiColors) this.content, function, this.flags, this.changed, composer, intValue);
                }
            case 13:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    Modifier modifier = (Modifier) this.modifier;
                    // Kind 13 casts state to the form's Content ui state and casts both onAction
                    // and extra to Se.a_2.
                    return CreateTicketContentScreenKt.d(modifier,
                            (CreateTicketViewModel.CreateTicketFormUiState.Content) this.state, (Se.a_2) this.onAction, (Se.a_2) this.extra,
                            (Function1) this.content, (Function1) this.callback, this.flags, this.changed, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) changedArg;
                    // Any kind above 13, or below 0, reaches the preview screen, so extra must
                    // then hold a PreviewViewModel.
                    PreviewViewModel viewModel = (PreviewViewModel) this.extra;
                    return PreviewRootScreenKt.f((Modifier) this.modifier, (IntercomPreviewArgs) this.state, viewModel, (Se.a_2) this.onAction,
                            (Function1) this.content, (Function1) this.callback, this.flags, this.changed, composer, intValue);
                }
        }
    }
}
