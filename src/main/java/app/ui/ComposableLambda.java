/*
 * Wraps one of 30 composable calls behind a single `Function2`, so the call can be stored and
 * invoked later with a `Composer` and an `Integer`. A constructor records a kind number, two
 * argument objects and a set of changed bits. `invoke` switches on the kind, casts the two stored
 * objects to the types that branch expects, and makes one call with them, the `Composer` and a
 * value derived from the stored bits. Kinds 0 to 28 each pick a named case, and every other value
 * falls to the last branch. The `Integer` argument is only checked for null; its value is never
 * used.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;

import B3.H_2;


import S2.I4;
import S2.r1_2;
import S2.t1_2;

import T2.L_2;

import W2.z_2;

import actions.ActionGroup;

import android.graphics.drawable.Drawable;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import chatlist.ChatListState;

import classification.DrawableRenderer;
import classification.TextClassificationComposables;

import com.google.android.gms.internal.measurement.D1_2;
import com.google.android.gms.internal.play_billing.h_2;

import app.personality.AppUtils;


import events.ImageFeedEvent;

import fields.TextFieldStateHolder;
import fields.ToolbarHost;

import pellevo.WebSearchResult;
import pellevo.XPost;

import imagefeed.ButtonRow;

import inline.InlineComposables;

import lifecycle.LifecycleSource;

import menus.MenuItem;
import menus.MenuModel;

import modifiers.ActionModifier;

import app.ui.profile.UserProfileComponentImpl;

import app.grok.recentlydeleted.DeleteConfirmationDialogState;
import app.grok.recentlydeleted.MenuSheetState;
import app.grok.recentlydeleted.RecentlyDeletedComponentImpl;

import app.richtext.ChatMessage;
import app.richtext.ChatMessageState;
import app.richtext.MessageBubble;
import richtext.RichTextComposables;

import screens.UiComposables;

import app.callbacks.ChatSectionHost;
import sections.SectionHosts;
import sections.TextListRenderer;

import settings.SettingsComponent;

import app.ui.support.AbstractDecoder;

import app.task.form.TaskUpsertComponent;

import app.grok.tasks.ButtonStyle;
import app.grok.tasks.CardContent;
import app.grok.tasks.ModifierScope;

import app.task.ui.TaskComposables;

import text.TextContent;

import v4.SettingsComposables;

import app.image.feed.AgeVerificationUiState;

import app.grok.voice.SearchBarState;
import app.grok.voice.TabBarState;
import voice.VoiceComposables;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Instances never change after construction: all four fields are final and set once by a
 * constructor.
 */
public final class ComposableLambda implements Function2 {
    /**
     * Selects the branch in `invoke`: 0 to 28 pick a specific case, and any other value, negatives
     * included, runs the default branch.
     */
    public final int kind;
    /**
     * `first` and `second` hold the two arguments of the selected call; the type each is cast to
     * depends on `kind`, and a mismatch throws `ClassCastException` only when `invoke` runs.
     */
    public final Object first;
    public final Object second;
    /**
     * Bit set passed on to every call in `invoke`, with bit 0 forced on first.
     */
    public final int changed;

    /**
     * Parameter order differs from field order: the first int is the changed bits and the second
     * is the kind, so `new ComposableLambda(5, 12, a, b)` builds kind 12 with changed 5.
     */
    public ComposableLambda(int i, int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.changed = i;
    }

    /**
     * Fixes the kind to 8 and stores the `Modifier` in `second` and the action in `first`, the
     * reverse of parameter order; case 8 casts them back the same way.
     */
    public ComposableLambda(Modifier modifier, ActionModifier action, int i) {
        this.kind = 8;
        this.second = modifier;
        this.first = action;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flags) {
        int i = this.kind;
        // Both arguments are cast before the switch, so a wrong argument type fails before any
        // branch runs.
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) flags;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                // `getClass` throws `NullPointerException` when `flags` is null; nothing else
                // reads the value, and the branches that call `intValue` use it only for the same
                // check.
                num.getClass();
                // ORing with 1 sets the low bit: a stored 6 becomes 7 and a stored 7 stays 7, so
                // every call receives a value derived from bits with bit 0 on.
                h_2.t((XPost) first, (Modifier) second, composer, z_2.E(this.changed | 1));
                return E_2.a;
            case 1:
                num.getClass();
                h_2.r((WebSearchResult) first, (Modifier) second, composer, z_2.E(this.changed | 1));
                return E_2.a;
            case 2:
                num.intValue();
                TextListRenderer.render((TextContent) first, (List) second, composer, z_2.E(this.changed | 1));
                return E_2.a;
            case 3:
                // Here `second` is passed as the argument, and `first` is the receiver whose
                // `render` method is called.
                d_2 composableLambda = (d_2) second;
                num.getClass();
                ((ChatSectionHost) first).render(composableLambda, composer, z_2.E(this.changed | 1));
                return E_2.a;
            case 4:
                d_2 composableLambda2 = (d_2) second;
                num.getClass();
                SectionHosts.renderTextFieldHolder((TextFieldStateHolder) first, composableLambda2, composer, z_2.E(this.changed | 1));
                return E_2.a;
            case 5:
                num.getClass();
                SectionHosts.renderToolbarHost((ToolbarHost) first, (d_2) second, composer, z_2.E(this.changed | 1));
                return E_2.a;
            case 6:
                num.getClass();
                UiComposables.ObserveLifecycleStates((LifecycleSource) first, (List) second, composer, z_2.E(this.changed | 1));
                return E_2.a;
            case 7:
                d_2 composableLambda3 = (d_2) second;
                num.getClass();
                h_2.w((ActionGroup) first, composableLambda3, composer, z_2.E(this.changed | 1));
                return E_2.a;
            case 8:
                num.getClass();
                // Reads `second` as the `Modifier` and `first` as the action, matching the swapped
                // storage of the three-argument constructor.
                h_2.b((Modifier) second, (ActionModifier) first, composer, z_2.E(this.changed | 1));
                return E_2.a;
            case 9:
                num.getClass();
                TaskComposables.renderTaskSubtitle((ModifierScope) first, (Modifier) second, composer, z_2.E(this.changed | 1));
                return E_2.a;
            case 10:
                num.getClass();
                h_2.h((CardContent) first, (Modifier) second, composer, z_2.E(this.changed | 1));
                return E_2.a;
            case 11:
                num.getClass();
                h_2.l((ButtonStyle) first, (Modifier) second, composer, z_2.E(this.changed | 1));
                return E_2.a;
            case 12:
                num.intValue();
                TextClassificationComposables.renderMenu((MenuItem) first, (MenuModel) second, composer, z_2.E(this.changed | 1));
                return E_2.a;
            case 13:
                num.intValue();
                ((DrawableRenderer) first).render((Drawable) second, composer, z_2.E(this.changed | 1));
                return E_2.a;
            case 14:
                num.getClass();
                AppUtils.renderTaskDialog((TaskUpsertComponent) first, (Modifier) second, composer, z_2.E(this.changed | 1));
                return E_2.a;
            case 15:
                num.getClass();
                D1_2.e((RecentlyDeletedComponentImpl) first, (Modifier) second, composer, z_2.E(this.changed | 1));
                return E_2.a;
            case 16:
                num.intValue();
                // In kinds 16, 17 and 29, `second` is a one-argument function handed to the call,
                // not a modifier.
                D1_2.b((DeleteConfirmationDialogState) first, (Function1) second, composer, z_2.E(this.changed | 1));
                return E_2.a;
            case 17:
                num.intValue();
                D1_2.n((MenuSheetState) first, (Function1) second, composer, z_2.E(this.changed | 1));
                return E_2.a;
            case 18:
                num.getClass();
                VoiceComposables.PermissionMessage((TabBarState) first, (Modifier) second, composer, z_2.E(this.changed | 1));
                return E_2.a;
            case 19:
                num.intValue();
                InlineComposables.renderInlineMessage((ChatMessage) first, (String) second, composer, z_2.E(this.changed | 1));
                return E_2.a;
            case 20:
                num.getClass();
                SettingsComposables.renderSettings((SettingsComponent) first, (Modifier) second, composer, z_2.E(this.changed | 1));
                return E_2.a;
            case 21:
                d_2 composableLambda4 = (d_2) second;
                num.getClass();
                RichTextComposables.renderChatMessage((ChatMessage) first, composableLambda4, composer, z_2.E(this.changed | 1));
                return E_2.a;
            case 22:
                d_2 composableLambda5 = (d_2) second;
                num.getClass();
                MessageBubble.renderMessageBubble((ChatMessageState) first, composableLambda5, composer, z_2.E(this.changed | 1));
                return E_2.a;
            case 23:
                num.getClass();
                UiComposables.UserProfileContent((UserProfileComponentImpl) first, (Modifier) second, composer, z_2.E(this.changed | 1));
                return E_2.a;
            case 24:
                DatePickerColors datePickerColors = (DatePickerColors) first;
                num.intValue();
                r1_2.l(datePickerColors, (L_2) second, composer, z_2.E(this.changed | 1));
                return E_2.a;
            case 25:
                num.intValue();
                ((t1_2) first).a((H_2) second, composer, z_2.E(this.changed | 1));
                return E_2.a;
            case 26:
                num.getClass();
                // Kind 26 is the only case that casts `first` to the type other cases use for
                // `second`, and its `second` is a two-argument function.
                I4.d((d_2) first, (Function2) second, composer, z_2.E(this.changed | 1));
                return E_2.a;
            case 27:
                num.intValue();
                AbstractDecoder.TokenRequestTimings((SearchBarState) first, (String) second, composer, z_2.E(this.changed | 1));
                return E_2.a;
            case 28:
                num.intValue();
                ButtonRow.renderImageFeedEvent((ImageFeedEvent) first, (AgeVerificationUiState) second, composer, z_2.E(this.changed | 1));
                return E_2.a;
            // Reached for kind 29 and for any value outside 0 to 28, so an unexpected kind is cast
            // as a chat list state and fails with `ClassCastException` when the stored objects
            // don't match.
            default:
                num.intValue();
                ButtonRow.renderChatList((ChatListState) first, (Function1) second, composer, z_2.E(this.changed | 1));
                // Every branch returns the same shared object, so a caller can't tell the kinds
                // apart by the result.
                return E_2.a;
        }
    }
}
