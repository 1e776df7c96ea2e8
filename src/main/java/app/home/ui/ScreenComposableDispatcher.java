/*
 * One composable body class that, chosen by kind, redraws one of twenty screen pieces from a
 * stored target and argument. Kinds 0 to 5, 13 to 18 and the default cast both values to the types
 * their piece expects. They call it with flags built from the stored changed bits with bit 0
 * forced on, and return Unit. Kinds 6 to 12 instead pass the stored bits and the incoming changed
 * value straight to io.intercom.android.sdk composables and return whatever those return.
 */
package app.home.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.chat.media.MediaInputComposable;
import app.richtext.ChatMessage;
import app.chat.ui2.ToolCallUi;
import app.chat2.ConversationSummary;
import app.grok.ConfigGroup;
import common.GrokHelpers;
import app.grok.GrokUiUtils;
import app.image.action.ImageFeedAction;
import app.image.feed.ImageAction;
import app.image.feed.LocalGalleryState;
import app.personality.PersonalityUtils;
import app.profile.ProfileFormState;
import app.theme2.ThemeSwitchHost;
import app.theme2.TraceComposables;
import app.ui.buttons.ButtonRow;
import ui.compose.ReplyBoxContent;
import ui.textfield.internal.ComposeTextFieldsKt;
import app.ui.host.ComposableHost;
import app.ui.host.HostContent;
import app.ui.util.ComposeUtils;

import io.intercom.android.sdk.identity.AppConfig;
import io.intercom.android.sdk.m5.ConfigurableIntercomThemeKt;
import io.intercom.android.sdk.m5.components.FooterNoticeKt;
import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.m5.home.ui.components.NewConversationCardKt;
import io.intercom.android.sdk.m5.home.ui.components.SpacesCardKt;
import io.intercom.android.sdk.m5.home.ui.components.TicketLinksCardKt;
import io.intercom.android.sdk.m5.notification.ChatFullNotificationKt;
import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.models.OpenMessengerResponse;
import io.intercom.android.sdk.post.PostActivityV2Kt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenComposableDispatcher implements Function2 {
    public final Object argument;
    /**
     * Changed bits captured at setup; kinds outside 6 to 12 use only these, with bit 0 set, so 6
     * becomes 7.
     */
    public final int changedBits;
    public final int kind;
    public final Object target;

    /**
     * The int order is changedBits and then kind, so swapping them silently picks a different
     * branch.
     */
    public ScreenComposableDispatcher(int changedBits, int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Unboxed for every kind but used only by kinds 6 to 12; a value that is not an Integer
        // fails here first.
        int changed = (Integer) changedArg;
        switch (this.kind) {
            case 0: {
                int flags = W2.z_2.E(this.changedBits | 1);
                // target and argument must be a ConfigGroup and a ProfileFormState; any mismatch
                // throws ClassCastException.
                ButtonRow.render((ConfigGroup) this.target, (ProfileFormState) this.argument, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = W2.z_2.E(this.changedBits | 1);
                // target is the qf.n0 value, and argument is the Function1 callback, passed on
                // unchanged.
                ButtonRow.renderContent((qf.n0) this.target, (Function1) this.argument, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                int flags = W2.z_2.E(this.changedBits | 1);
                e3.d_2 mediaContent = (e3.d_2) this.argument;
                ((MediaInputComposable) this.target).render(mediaContent, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                int flags = W2.z_2.E(this.changedBits | 1);
                // target goes in as the u2.B_2 value and argument as the Se.a_2 callback.
                GrokUiUtils.LoadMoreTrigger((u2.B_2) this.target, (Se.a_2) this.argument, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                int flags = W2.z_2.E(this.changedBits | 1);
                e3.d_2 replyContent = (e3.d_2) this.argument;
                ((ReplyBoxContent) this.target).render(replyContent, composer, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                int flags = W2.z_2.E(this.changedBits | 1);
                // argument is the Function1 passed to the dismissable content together with the
                // ImageAction target.
                PersonalityUtils.renderDismissableContent((ImageAction) this.target, (Function1) this.argument, composer, flags);
                return Unit.INSTANCE;
            }
            case 6:
                // Library branches forward both the stored bits and the live changed value, and
                // their return value becomes the result of this call.
                return ConfigurableIntercomThemeKt.a((AppConfig) this.target, (Function2) this.argument, this.changedBits, composer, changed);
            case 7:
                return FooterNoticeKt.b((String) this.target, (List) this.argument, this.changedBits, composer, changed);
            case 8:
                return NewConversationCardKt.b((OpenMessengerResponse.NewConversationData.HomeCard) this.target, (Se.a_2) this.argument, this.changedBits, composer, changed);
            case 9:
                return SpacesCardKt.a((HomeCards.HomeSpacesData) this.target, (Function1) this.argument, this.changedBits, composer, changed);
            case 10:
                return TicketLinksCardKt.a((HomeCards.HomeTicketLinksData) this.target, (Function1) this.argument, this.changedBits, composer, changed);
            case 11:
                // Here argument must be an android Context, with the Conversation as target.
                return ChatFullNotificationKt.e((Conversation) this.target, (Context) this.argument, this.changedBits, composer, changed);
            case 12:
                return PostActivityV2Kt.a((Modifier) this.target, (Function3) this.argument, this.changedBits, composer, changed);
            case 13: {
                int flags = W2.z_2.E(this.changedBits | 1);
                // target is cast to androidx.lifecycle.E_2 and argument to Function1 for
                // LifecycleEffect.
                GrokHelpers.LifecycleEffect((androidx.lifecycle.E_2) this.target, (Function1) this.argument, composer, flags);
                return Unit.INSTANCE;
            }
            case 14: {
                int flags = W2.z_2.E(this.changedBits | 1);
                // The LocalGalleryState target and the Function1 argument go to
                // renderStateContent.
                ComposeUtils.renderStateContent((LocalGalleryState) this.target, (Function1) this.argument, composer, flags);
                return Unit.INSTANCE;
            }
            case 15: {
                int flags = W2.z_2.E(this.changedBits | 1);
                ((ComposableHost) this.target).render((HostContent) this.argument, composer, flags);
                return Unit.INSTANCE;
            }
            case 16: {
                int flags = W2.z_2.E(this.changedBits | 1);
                // target is cast to pf.A_2, and argument to the Function2 that is passed to
                // CollectToastChannel.
                ComposeTextFieldsKt.CollectToastChannel((pf.A_2) this.target, (Function2) this.argument, composer, flags);
                return Unit.INSTANCE;
            }
            case 17: {
                int flags = W2.z_2.E(this.changedBits | 1);
                e3.d_2 themeContent = (e3.d_2) this.argument;
                ((ThemeSwitchHost) this.target).render(themeContent, composer, flags);
                return Unit.INSTANCE;
            }
            case 18: {
                int flags = W2.z_2.E(this.changedBits | 1);
                // The ChatMessage and ImageFeedAction pair goes to showAttachment.
                ToolCallUi.showAttachment((ChatMessage) this.target, (ImageFeedAction) this.argument, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = W2.z_2.E(this.changedBits | 1);
                // Any kind outside 0 to 18, negative values included, lands here and expects a
                // ConversationSummary and a Modifier.
                TraceComposables.ParagraphText((ConversationSummary) this.target, (Modifier) this.argument, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
