/*
 * Packs one composable call into a two-argument function that is later invoked with a Composer.
 * Each constructor stores up to three arguments, a changed-flags int and a case index. invoke
 * switches on that index, casts the three stored objects to the types that case's callee expects,
 * and makes the call. The same three slots carry different types in different cases, so the index
 * and the objects must be chosen together; a mismatch only fails when invoke runs, as a
 * ClassCastException.
 */
package app.dorvotra;

import actions.Action;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import animation.AnimatedScope;

import app.chat.DefaultGrokHistoryRoot;
import app.chat3.ChatUiKt;
import app.common.ComposeUiSupport;
import app.compose.ComposeUtilsKt;
import app.compose2.NavigatorHost;
import app.core.ComposeDestination;
import app.core2.TaggedPair;
import app.grok.recentlydeleted.RecentlyDeletedState;
import app.inline.RemoteImageKt;
import app.personality.AppUtils;
import app.search.SearchComponent;
import app.settings2.GrokComponent;
import app.theme.SharedElementScope;
import app.theme.ThemeMode;
import app.ui.compose.ScreenScope;
import app.ui.support.HistoryScaffoldKt;
import app.ui3.AppHelpers;

import base.UnitValue;

import birthdate.GrokUiUtils;

import buttons.ButtonRow;

import callbacks.TextFieldCallback;

import chathistory.GrokHistoryRootKt;

import com.google.android.gms.internal.measurement.D1_2;

import conversation.BooleanConsumer;

import feed.FeedSource;

import fields.PickerState;
import fields.TextFieldStateHolder;

import grok.ui.history.SearchHistoryKt;

import history.HistoryComponent;

import icons.IconResource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableBlock;

import app.richtext.ChatMessage;
import messages.ChatMessageKt;

import options.ContentOptions;

import pickers.PickerOptions;

import providers.ScopeProvider;

import runtime.ComposerUtils;
import runtime.LocalShapeKey;

import schedule.DateState;
import schedule.DayOfWeekState;
import schedule.TimeState;

import scoped.ScopedContentKt;
import scoped.ScopedLambdas;

import scopes.ScopeEntry;

import screen.SharedConversationScreenKt;

import settings.SettingsScreensKt;
import settings.stack.SettingsStackComponent;
import settings.stack.StackChildRenderer;

import task.overlay.TaskOverlayState;

import ui.textfield.internal.ComposeTextFieldsKt;

import widgets.AudioStats;
import widgets.SettingsRowScope;

/**
 * All fields are final and set once in a constructor, so one instance repeats the same call, with
 * the same arguments, each time invoke runs.
 */
public final class ComposableContent implements Function2 {
    // Selects which composable invoke() calls
    public final int caseIndex;
    /**
     * Third argument slot, which holds a Modifier only in some cases: case 3 keeps a
     * ComposableBlock here, cases 11, 16 and 17 an Action, case 21 a ThemeMode, case 24 a
     * component, case 26 a Boolean, and cases 28 and default a Function1.
     */
    public final Object modifier;
    /**
     * Second argument slot, usually the value passed right after target.
     */
    public final Object param;
    /**
     * First argument slot, such as a SharedElementScope, a state object, or the object whose own
     * method cases 5, 9 and 19 call.
     */
    public final Object target;
    /**
     * Changed-flags value captured when the call was built; invoke always sets bit 0 on it before
     * use, so 4 becomes 5 and 5 stays 5.
     */
    public final int changed;

    /**
     * Builds the case-2 call to TextFieldDecorationBox; the holder goes into target and the block
     * into param, the slots case 2 reads them back from.
     */
    public ComposableContent(Modifier modifier, TextFieldStateHolder textFieldStateHolder, ComposableBlock composableBlock, int i) {
        this.caseIndex = 2;
        this.modifier = modifier;
        this.target = textFieldStateHolder;
        this.param = composableBlock;
        this.changed = i;
    }

    /**
     * Builds the case-12 call to renderScaffoldSlot, with the shape key stored as target and the
     * content as param.
     */
    public ComposableContent(Modifier modifier, LocalShapeKey localShapeKey, ComposableBlock content, int i) {
        this.caseIndex = 12;
        // Read for its side effect of initializing ScopedLambdas
        ComposableBlock defaultContent = ScopedLambdas.defaultContent;
        this.modifier = modifier;
        this.target = localShapeKey;
        this.param = content;
        this.changed = i;
    }

    /**
     * General constructor taking target, param, modifier, changed and then the case index. Any
     * index outside 0 to 28 reaches the default branch and so builds the BirthDatePicker call.
     */
    public ComposableContent(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.caseIndex = i2;
        this.target = obj;
        this.param = obj2;
        this.modifier = obj3;
        this.changed = i;
    }

    /**
     * Receives the current Composer and an Integer. The Integer is only unboxed and dropped (case
     * 6 does not even unbox it), because each callee gets flags derived from the stored changed
     * value. Every branch returns UnitValue.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unit = UnitValue.INSTANCE;
        Object obj3 = this.modifier;
        Object obj4 = this.param;
        Object obj5 = this.target;
        int i = this.changed;
        int i2 = this.caseIndex;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // Cases 0 to 28 each name one callee; 29 and every other value fall to default.
        switch (i2) {
            case 0:
                num.intValue();
                // i | 1 forces the lowest bit on, so a stored 6 is passed as
                // updateChangedFlags(7); every case repeats this step.
                int flags = ComposerUtils.updateChangedFlags(i | 1);
                ContentState state = (ContentState) obj4;
                // Scope in target, state in param, modifier in the modifier slot: cases 1, 4, 8
                // and 18 use the same layout with other screens.
                SharedConversationScreenKt.DorvoTraContent((SharedElementScope) obj5, state, (Modifier) obj3, composer, flags);
                return unit;
            case 1:
                num.intValue();
                int flags2 = ComposerUtils.updateChangedFlags(i | 1);
                ShareController controller = (ShareController) obj4;
                SharedConversationScreenKt.ShareContent((SharedElementScope) obj5, controller, (Modifier) obj3, composer, flags2);
                return unit;
            case 2:
                num.intValue();
                int flags3 = ComposerUtils.updateChangedFlags(i | 1);
                TextFieldStateHolder textFieldStateHolder = (TextFieldStateHolder) obj5;
                ComposableBlock composableBlock = (ComposableBlock) obj4;
                ComposeTextFieldsKt.TextFieldDecorationBox((Modifier) obj3, textFieldStateHolder, composableBlock, composer, flags3);
                return unit;
            case 3:
                num.intValue();
                int flags4 = ComposerUtils.updateChangedFlags(i | 1);
                // Here the third slot carries a ComposableBlock rather than a Modifier.
                com.google.android.gms.internal.play_billing.h_2.p((ComposeDestination) obj5, (ContentOptions) obj4, (ComposableBlock) obj3, composer, flags4);
                return unit;
            case 4:
                num.intValue();
                int flags5 = ComposerUtils.updateChangedFlags(i | 1);
                DefaultGrokHistoryRoot historyRoot = (DefaultGrokHistoryRoot) obj4;
                GrokHistoryRootKt.GrokHistoryRoot((SharedElementScope) obj5, historyRoot, (Modifier) obj3, composer, flags5);
                return unit;
            // Case 5 calls a method on the target object itself, with the AnimatedScope from param
            // and the NavigatorHost from the modifier slot; cases 9 and 19 follow the same pattern
            // through renderChild.
            case 5:
                num.intValue();
                int flags6 = ComposerUtils.updateChangedFlags(i | 1);
                ((android.javax.sip.o_2) obj5).o((AnimatedScope) obj4, (NavigatorHost) obj3, composer, flags6);
                return unit;
            case 6:
                // The argument order differs here: flags first, then param, target, the composer,
                // and the Modifier last.
                ChatUiKt.ConversationTopBar(ComposerUtils.updateChangedFlags(i | 1), (BooleanConsumer) obj4, (TextFieldCallback) obj5, composer, (Modifier) obj3);
                return unit;
            case 7:
                num.intValue();
                int flags7 = ComposerUtils.updateChangedFlags(i | 1);
                Function1 function12 = (Function1) obj4;
                Modifier modifier = (Modifier) obj3;
                com.google.android.gms.internal.play_billing.h_2.i((TaskOverlayState) obj5, function12, modifier, composer, flags7);
                return unit;
            case 8:
                num.intValue();
                int flags8 = ComposerUtils.updateChangedFlags(i | 1);
                HistoryComponent component = (HistoryComponent) obj4;
                Modifier modifier2 = (Modifier) obj3;
                HistoryScaffoldKt.ScaffoldContent((SharedElementScope) obj5, component, modifier2, composer, flags8);
                return unit;
            case 9:
                num.intValue();
                int flags9 = ComposerUtils.updateChangedFlags(i | 1);
                ((TaggedPair) obj5).renderChild((AnimatedScope) obj4, (NavigatorHost) obj3, composer, flags9);
                return unit;
            case 10:
                num.intValue();
                int flags10 = ComposerUtils.updateChangedFlags(i | 1);
                String str = (String) obj4;
                Modifier modifier3 = (Modifier) obj3;
                // The icon resource sits in target and the label string in param.
                ComposeUtilsKt.renderLabeledText((IconResource) obj5, str, modifier3, composer, flags10);
                return unit;
            case 11:
                num.intValue();
                int flags11 = ComposerUtils.updateChangedFlags(i | 1);
                // The third slot holds an Action, not a Modifier.
                ScopedContentKt.ScopedContent((ScopeEntry) obj5, (ScopeProvider) obj4, (Action) obj3, composer, flags11);
                return unit;
            // The general constructor with index 12 does not read ScopedLambdas.defaultContent, so
            // this branch reads it as well, making sure ScopedLambdas is initialized whichever
            // constructor built the instance.
            case 12:
                num.intValue();
                int flags12 = ComposerUtils.updateChangedFlags(i | 1);
                // Read for its side effect of initializing ScopedLambdas
                ComposableBlock defaultContent = ScopedLambdas.defaultContent;
                ComposableBlock content = (ComposableBlock) obj4;
                ComposeUiSupport.renderScaffoldSlot((Modifier) obj3, (LocalShapeKey) obj5, content, composer, flags12);
                return unit;
            case 13:
                num.intValue();
                int flags13 = ComposerUtils.updateChangedFlags(i | 1);
                AudioStats audioStats = (AudioStats) obj4;
                Modifier modifier4 = (Modifier) obj3;
                // The search component sits in target and the AudioStats in param.
                SearchHistoryKt.HistoryContent((SearchComponent) obj5, audioStats, modifier4, composer, flags13);
                return unit;
            case 14:
                num.intValue();
                int flags14 = ComposerUtils.updateChangedFlags(i | 1);
                Function1 function13 = (Function1) obj4;
                Modifier modifier5 = (Modifier) obj3;
                // Cases 14 to 17 pass a schedule state in target and a Function1 callback in
                // param.
                AppUtils.DayOfWeekField((DayOfWeekState) obj5, function13, modifier5, composer, flags14);
                return unit;
            case 15:
                num.intValue();
                int flags15 = ComposerUtils.updateChangedFlags(i | 1);
                Function1 function14 = (Function1) obj4;
                Modifier modifier6 = (Modifier) obj3;
                AppUtils.TimeField((TimeState) obj5, function14, modifier6, composer, flags15);
                return unit;
            case 16:
                num.intValue();
                int flags16 = ComposerUtils.updateChangedFlags(i | 1);
                Function1 function15 = (Function1) obj4;
                Action supplier = (Action) obj3;
                // Cases 16 and 17 take an Action from the modifier slot instead of a Modifier.
                AppUtils.TimePickerDialog((TimeState) obj5, function15, supplier, composer, flags16);
                return unit;
            case 17:
                num.intValue();
                int flags17 = ComposerUtils.updateChangedFlags(i | 1);
                AppUtils.DatePickerDialog((DateState) obj5, (Function1) obj4, (Action) obj3, composer, flags17);
                return unit;
            case 18:
                num.intValue();
                int flags18 = ComposerUtils.updateChangedFlags(i | 1);
                SettingsStackComponent component2 = (SettingsStackComponent) obj4;
                Modifier modifier7 = (Modifier) obj3;
                SettingsScreensKt.SettingsStack((SharedElementScope) obj5, component2, modifier7, composer, flags18);
                return unit;
            case 19:
                num.intValue();
                int flags19 = ComposerUtils.updateChangedFlags(i | 1);
                ((StackChildRenderer) obj5).renderChild((AnimatedScope) obj4, (NavigatorHost) obj3, composer, flags19);
                return unit;
            case 20:
                num.intValue();
                int flags20 = ComposerUtils.updateChangedFlags(i | 1);
                String str2 = (String) obj4;
                Modifier modifier8 = (Modifier) obj3;
                ComposeTextFieldsKt.TextFieldTitle((ScreenScope) obj5, str2, modifier8, composer, flags20);
                return unit;
            case 21:
                num.intValue();
                int flags21 = ComposerUtils.updateChangedFlags(i | 1);
                Function1 function16 = (Function1) obj4;
                // The ThemeMode comes from the modifier slot here; case 24 instead takes it from
                // param.
                ThemeMode themeMode = (ThemeMode) obj3;
                ButtonRow.ThemeSelector((SettingsRowScope) obj5, function16, themeMode, composer, flags21);
                return unit;
            case 22:
                num.intValue();
                int flags22 = ComposerUtils.updateChangedFlags(i | 1);
                Function1 function17 = (Function1) obj4;
                Modifier modifier9 = (Modifier) obj3;
                D1_2.d((RecentlyDeletedState) obj5, function17, modifier9, composer, flags22);
                return unit;
            case 23:
                num.intValue();
                int flags23 = ComposerUtils.updateChangedFlags(i | 1);
                String str3 = (String) obj4;
                Modifier modifier10 = (Modifier) obj3;
                // Both strings are passed in slot order: target first, then param.
                RemoteImageKt.RemoteImage((String) obj5, str3, modifier10, composer, flags23);
                return unit;
            case 24:
                num.intValue();
                int flags24 = ComposerUtils.updateChangedFlags(i | 1);
                // The component sits in the modifier slot and the ThemeMode in param.
                GrokComponent component3 = (GrokComponent) obj3;
                SettingsScreensKt.GrokSettingsContent((ScreenScope) obj5, (ThemeMode) obj4, component3, composer, flags24);
                return unit;
            case 25:
                num.intValue();
                int flags25 = ComposerUtils.updateChangedFlags(i | 1);
                PickerOptions pickerOptions = (PickerOptions) obj4;
                ComposableBlock content2 = (ComposableBlock) obj3;
                AppHelpers.PickerContent((PickerState) obj5, pickerOptions, content2, composer, flags25);
                return unit;
            case 26:
                num.intValue();
                int flags26 = ComposerUtils.updateChangedFlags(i | 1);
                String str4 = (String) obj4;
                // The Boolean comes from the modifier slot here, while case 27 takes it from param
                // and reads its ComposableBlock from the modifier slot.
                Boolean bool = (Boolean) obj3;
                ChatMessageKt.MessageText((ChatMessage) obj5, str4, bool, composer, flags26);
                return unit;
            case 27:
                num.intValue();
                int flags27 = ComposerUtils.updateChangedFlags(i | 1);
                ComposableBlock composableBlock2 = (ComposableBlock) obj3;
                ChatMessageKt.MessageSlot((ChatMessage) obj5, (Boolean) obj4, composableBlock2, composer, flags27);
                return unit;
            case 28:
                num.intValue();
                int flags28 = ComposerUtils.updateChangedFlags(i | 1);
                // Case 28 and default both pass a FeedSource and a Function1; case 28 adds a
                // ScreenScope in target, while default takes the FeedSource from target and an
                // Action from param.
                GrokUiUtils.BirthDateSection((ScreenScope) obj5, (FeedSource) obj4, (Function1) obj3, composer, flags28);
                return unit;
            default:
                num.intValue();
                int flags29 = ComposerUtils.updateChangedFlags(i | 1);
                GrokUiUtils.BirthDatePicker((FeedSource) obj5, (Action) obj4, (Function1) obj3, composer, flags29);
                return unit;
        }
    }
}
