/*
 * Re-runs one of twenty-four composables using two captured objects and two captured ints, with
 * $arity choosing the branch (cases 0 to 22 plus a default). The three constructors differ only in
 * parameter order, and the two that take a Modifier both store it in $capture1. invoke follows one
 * of three calling patterns. Cases 0 to 5 and 20 set bit 0 of $dirty and pass $changed along.
 * Cases 6, 21, 22 and the default set bit 0 of $changed and pass $dirty as a plain argument. Cases
 * 7 to 19 hand both ints and the incoming Integer to the callee and return its result.
 */
package app.billing;

import app.richtext.ChatMessage;
import app.richtext.ChatMessageComposables;

import app.ui.util.ComposeUtils;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.media3.exoplayer.ExoPlayer;

import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;
import io.intercom.android.sdk.m5.components.TicketHeaderKt;
import io.intercom.android.sdk.m5.components.TicketStatusHeaderArgs;
import io.intercom.android.sdk.m5.conversation.states.ExpandedTeamPresenceState;
import io.intercom.android.sdk.m5.conversation.ui.components.row.AskedAboutRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.ExpandedTeamPresenceLayoutKt;
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsUiState;
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionSummaryComponentKt;
import io.intercom.android.sdk.m5.home.states.HomeUiState;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;
import io.intercom.android.sdk.m5.notification.InAppNotificationCardKt;
import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.models.EmptyState;
import io.intercom.android.sdk.models.Part;
import io.intercom.android.sdk.survey.SurveyState;
import io.intercom.android.sdk.survey.block.AttachmentBlockKt;
import io.intercom.android.sdk.survey.ui.components.ErrorComponentKt;
import io.intercom.android.sdk.survey.ui.components.LoadingComponentKt;
import io.intercom.android.sdk.tickets.TicketTimelineCardKt;
import io.intercom.android.sdk.tickets.TicketTimelineCardState;
import io.intercom.android.sdk.tickets.list.ui.TicketsEmptyScreenKt;
import io.intercom.android.sdk.ui.preview.ui.PreviewBottomBarKt;
import io.intercom.android.sdk.ui.preview.ui.PreviewUriKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.pages.PageState;

import app.settings.SettingsState;

import app.lists.ListState;

import task.overlay.TaskOverlay;

import androidx.compose.runtime.internal.ComposableLambda;

import v4.ComposeStubs;

import app.chat.ui2.LatexComposables;
import app.chat.ui2.LatexIcon;

import app.chat.ui.PlayerComposablesKt;

import kotlin.Unit;

import app.runtime.ComposerUtils;

import app.contentupdate.ContentUpdater;

import app.stateupdate.StateUpdater;

import app.sharedlinks.SharedLinksComposables;

import grok.ui.history.SearchHistoryKt;

public final class ComposeSwitchLambda implements Function2 {
    /**
     * This slot holds the main per-case object, such as a state, a model, a Uri or an ExoPlayer.
     * In cases 21 and 22 it is the receiver the render call is made on.
     */
    public final Object $capture0;
    /**
     * This slot is usually the Modifier, but it holds a ComposableLambda in case 6 and a Function1
     * in case 18. In cases 21 and 22 it is passed on as an uncast Object.
     */
    public final Object $capture1;
    /**
     * In cases 0 to 5 and 20 this is the flag value that gets bit 0 set. In cases 6, 21, 22 and
     * the default it is instead an ordinary int argument passed through untouched.
     */
    public final int $dirty;
    /**
     * In cases 0 to 5 and 20 this is passed through as a second int. In cases 6, 21, 22 and the
     * default it becomes the flag value that gets bit 0 set.
     */
    public final int $changed;
    /**
     * Any value outside 0 to 22 runs the default branch, which expects an ExoPlayer in $capture0.
     */
    public final int $arity;

    /**
     * The two ints come first here and arity is the third parameter, unlike the other two
     * constructors. So p0 goes to $dirty, p1 to $changed, p2 to $capture0 and p3 to $capture1.
     */
    public ComposeSwitchLambda(int p0, int p1, int arity, Object p2, Object p3) {
        this.$arity = arity;
        this.$capture0 = p2;
        this.$dirty = p0;
        this.$capture1 = p3;
        this.$changed = p1;
    }

    /**
     * This is for callers that hold the Modifier first. It still lands in $capture1, because every
     * case that casts a slot to Modifier reads that slot.
     */
    public ComposeSwitchLambda(Modifier p0, Object p1, int dirty, int changed, int arity) {
        this.$arity = arity;
        this.$capture1 = p0;
        this.$capture0 = p1;
        this.$dirty = dirty;
        this.$changed = changed;
    }

    public ComposeSwitchLambda(Object p0, Modifier p1, int dirty, int changed, int arity) {
        this.$arity = arity;
        this.$capture0 = p0;
        this.$capture1 = p1;
        this.$dirty = dirty;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer and p1 an Integer in every branch. Cases 7 to 19 use p1, while all
        // other cases unbox it and discard it.
        switch (this.$arity) {
            case 0: {
                Composer composer6 = (Composer) p0;
                ((Integer) p1).intValue();
                // Setting bit 0 turns a stored $dirty of 4 into 5 before
                // ComposerUtils.updateChangedFlags sees it. $changed is passed on unchanged. Cases
                // 1 to 5 and 20 repeat this pattern.
                int $dirty = ComposerUtils.updateChangedFlags(this.$dirty | 1);
                SubscriptionScreens.ComponentContent(
                        (SubscriptionUpgradeComponent)this.$capture0,
                        (Modifier)this.$capture1,
                        composer6,
                        $dirty,
                        this.$changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer3 = (Composer) p0;
                ((Integer) p1).intValue();
                int $dirty = ComposerUtils.updateChangedFlags(this.$dirty | 1);
                // This passes the TaskOverlay, the Modifier, the composer and both flag ints,
                // following the same pattern as case 0.
                com.google.android.gms.internal.play_billing.h_2.j((TaskOverlay)this.$capture0, (Modifier)this.$capture1, composer3, $dirty, this.$changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer7 = (Composer) p0;
                ((Integer) p1).intValue();
                int $dirty = ComposerUtils.updateChangedFlags(this.$dirty | 1);
                ComposeUtils.renderSnackbarHost((PageState)this.$capture0, (Modifier)this.$capture1, composer7, $dirty, this.$changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer5 = (Composer) p0;
                ((Integer) p1).intValue();
                int $dirty = ComposerUtils.updateChangedFlags(this.$dirty | 1);
                SearchHistoryKt.SearchHistoryPanel((SettingsState)this.$capture0, (Modifier)this.$capture1, composer5, $dirty, this.$changed);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer4 = (Composer) p0;
                ((Integer) p1).intValue();
                int $dirty = ComposerUtils.updateChangedFlags(this.$dirty | 1);
                SharedLinksComposables.SharedLinksContent((ListState)this.$capture0, (Modifier)this.$capture1, composer4, $dirty, this.$changed);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer3 = (Composer) p0;
                ((Integer) p1).intValue();
                int $dirty = ComposerUtils.updateChangedFlags(this.$dirty | 1);
                // The Modifier is passed first here and the ComposableLambda from $capture0
                // second, which is the reverse of the slot order used by cases 0 to 4.
                ComposeStubs.Container(
                        (Modifier)this.$capture1, (ComposableLambda)this.$capture0, composer3, $dirty, this.$changed);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                // Here $changed, not $dirty, receives bit 0. The stored $dirty is passed as the
                // second argument to ChatMessageContent, between the message and the
                // ComposableLambda.
                int $dirty = ComposerUtils.updateChangedFlags(this.$changed | 1);
                ChatMessageComposables.ChatMessageContent(
                        (ChatMessage)this.$capture0, this.$dirty, (ComposableLambda)this.$capture1, composer2, $dirty);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer9 = (Composer) p0;
                int changed9 = ((Integer) p1).intValue();
                // Nothing is ORed here: both stored ints, the composer and the unboxed Integer go
                // straight to the callee, and its return value is returned as is. Cases 8 to 19
                // work the same way.
                return TicketHeaderKt.a(
                        (Modifier)this.$capture1,
                        (TicketStatusHeaderArgs)this.$capture0,
                        this.$dirty,
                        this.$changed,
                        composer9,
                        changed9);
            }
            case 8: {
                Composer composer8 = (Composer) p0;
                int changed8 = ((Integer) p1).intValue();
                // As in case 7, the Modifier is passed first. Cases 11, 13 and 19 also put it
                // first, while cases 9, 10, 12 and 14 to 17 put the state first, so each call
                // keeps its own order.
                return AskedAboutRowKt.a(
                        (Modifier)this.$capture1,
                        (Part)this.$capture0,
                        this.$dirty,
                        this.$changed,
                        composer8,
                        changed8);
            }
            case 9: {
                Composer composer7 = (Composer) p0;
                int changed7 = ((Integer) p1).intValue();
                // The state comes from $capture0 and the Modifier second, with the same
                // pass-through of both ints and the Integer.
                return ExpandedTeamPresenceLayoutKt.a(
                        (ExpandedTeamPresenceState)this.$capture0,
                        (Modifier)this.$capture1,
                        this.$dirty,
                        this.$changed,
                        composer7,
                        changed7);
            }
            case 10: {
                Composer composer6 = (Composer) p0;
                int changed6 = ((Integer) p1).intValue();
                return CollectionSummaryComponentKt.b(
                        (CollectionDetailsUiState.Content)this.$capture0,
                        (Modifier)this.$capture1,
                        this.$dirty,
                        this.$changed,
                        composer6,
                        changed6);
            }
            case 11: {
                Composer composer5 = (Composer) p0;
                int changed5 = ((Integer) p1).intValue();
                return HomeHeaderKt.d(
                        (Modifier)this.$capture1,
                        (HomeUiState.Content.ContentHeader)this.$capture0,
                        this.$dirty,
                        this.$changed,
                        composer5,
                        changed5);
            }
            case 12: {
                Composer composer4 = (Composer) p0;
                int changed4 = ((Integer) p1).intValue();
                return InAppNotificationCardKt.a(
                        (Conversation)this.$capture0,
                        (Modifier)this.$capture1,
                        this.$dirty,
                        this.$changed,
                        composer4,
                        changed4);
            }
            case 13: {
                Composer composer3 = (Composer) p0;
                int changed3 = ((Integer) p1).intValue();
                return AttachmentBlockKt.c(
                        (Modifier)this.$capture1,
                        (BlockAttachment)this.$capture0,
                        this.$dirty,
                        this.$changed,
                        composer3,
                        changed3);
            }
            case 14: {
                Composer composer2 = (Composer) p0;
                int changed2 = ((Integer) p1).intValue();
                return ErrorComponentKt.a(
                        (SurveyState.Error)this.$capture0,
                        (Modifier)this.$capture1,
                        this.$dirty,
                        this.$changed,
                        composer2,
                        changed2);
            }
            case 15: {
                Composer composer9 = (Composer) p0;
                int changed9 = ((Integer) p1).intValue();
                return LoadingComponentKt.a(
                        (SurveyState.Loading)this.$capture0,
                        (Modifier)this.$capture1,
                        this.$dirty,
                        this.$changed,
                        composer9,
                        changed9);
            }
            case 16: {
                Composer composer7 = (Composer) p0;
                int changed7 = ((Integer) p1).intValue();
                return TicketTimelineCardKt.a(
                        (TicketTimelineCardState)this.$capture0,
                        (Modifier)this.$capture1,
                        this.$dirty,
                        this.$changed,
                        composer7,
                        changed7);
            }
            case 17: {
                Composer composer6 = (Composer) p0;
                int changed6 = ((Integer) p1).intValue();
                return TicketsEmptyScreenKt.b(
                        (EmptyState)this.$capture0,
                        (Modifier)this.$capture1,
                        this.$dirty,
                        this.$changed,
                        composer6,
                        changed6);
            }
            case 18: {
                Composer composer5 = (Composer) p0;
                int changed5 = ((Integer) p1).intValue();
                // This case has no Modifier. The list comes first, $dirty sits between it and the
                // Function1 from $capture1, and $changed follows.
                return PreviewBottomBarKt.c(
                        (List)this.$capture0,
                        this.$dirty,
                        (Function1)this.$capture1,
                        this.$changed,
                        composer5,
                        changed5);
            }
            case 19: {
                Composer composer4 = (Composer) p0;
                int changed4 = ((Integer) p1).intValue();
                // The Uri is read from $capture0, and the Modifier is passed ahead of it.
                return PreviewUriKt.a(
                        (Modifier)this.$capture1,
                        (Uri)this.$capture0,
                        this.$dirty,
                        this.$changed,
                        composer4,
                        changed4);
            }
            case 20: {
                Composer composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                int $dirty = ComposerUtils.updateChangedFlags(this.$dirty | 1);
                // This returns to the pattern of cases 0 to 5: $dirty gets bit 0 and $changed
                // passes through.
                LatexComposables.drawLatexIcon(
                        (LatexIcon)this.$capture0, (Modifier)this.$capture1, composer2, $dirty, this.$changed);
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer9 = (Composer) p0;
                ((Integer) p1).intValue();
                // $changed gets bit 0 here, while $dirty is handed to render as an ordinary int
                // ahead of the uncast $capture1.
                int $dirty = ComposerUtils.updateChangedFlags(this.$changed | 1);
                ((ContentUpdater)this.$capture0).render(this.$dirty, this.$capture1, composer9, $dirty);
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer9 = (Composer) p0;
                ((Integer) p1).intValue();
                int $dirty = ComposerUtils.updateChangedFlags(this.$changed | 1);
                ((StateUpdater)this.$capture0).render(this.$dirty, this.$capture1, composer9, $dirty);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer1 = (Composer) p0;
                ((Integer) p1).intValue();
                // Any arity above 22 or below 0 reaches this branch. The stored $dirty becomes the
                // third argument of PlayerSurface, and $changed with bit 0 set becomes its flags.
                int $dirty = ComposerUtils.updateChangedFlags(this.$changed | 1);
                PlayerComposablesKt.PlayerSurface(
                        (ExoPlayer)this.$capture0, (Modifier)this.$capture1, this.$dirty, composer1, $dirty);
                return Unit.INSTANCE;
            }
        }
    }
}
