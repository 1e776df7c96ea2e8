/*
 * Turns one of twenty-six composable calls, each taking a single captured object, into a Function2
 * whose arguments are a Composer and an Integer. The id chosen at construction selects the call,
 * and captured must have the type that branch casts to, or invoke throws ClassCastException. Most
 * branches set the lowest bit of changed and convert it through W2.z_2.E before the call. Ids 16
 * to 22 instead pass changed and the Integer straight to their target and return its result.
 */
package app.callbacks;

import S2.Y3_2;

import androidx.compose.runtime.Composer;

import app.ui.animation.UiComponents;
import blocks.ContentBlock;
import buttons.ButtonRow;
import app.chat2.ChatViewModel;
import app.chat2.ImageGenerationData;
import chatlist.ChatListState;
import common.CommonUtils;
import app.composables.ComponentModel;
import app.compose.ComposeUtilsKt;
import feedevents.FeedEvent;
import helper.ComposeHelper;
import imagefeed.ImageFeedUtils;
import imagegen.GenerationState;
import models.ContentModel;
import panels.PanelModel;
import app.grok.recentlydeleted.RecentlyDeletedData;
import app.richtext.ChatMessage;
import richtext.RichTextViews;
import screens.SectionViews;
import sections.SectionModel;
import settings.SettingsComponent;
import upgrade.UpgradeComponent;
import upgrade.UpgradeScreens;
import v4.SettingsViews;
import app.image.feed.Visibility;

import io.intercom.android.sdk.helpcenter.articles.ArticleViewState;
import io.intercom.android.sdk.m5.components.ErrorState;
import io.intercom.android.sdk.m5.components.IntercomPrimaryButton;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterLoadingScreen;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponent;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponentKt;
import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.m5.home.ui.components.ExternalLinkCardKt;
import io.intercom.android.sdk.m5.inbox.ui.InboxScreenKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt;

import kotlin.jvm.functions.Function2;

/**
 * Instances hold only final fields, so the same object can be invoked repeatedly, and each invoke
 * repeats the selected call with the same captured value.
 */
public final class ComposableContent implements Function2 {
    /**
     * Ids 0 to 24 match explicit cases, and every other value, negatives included, falls to the
     * default branch.
     */
    public final int id;
    public final Object captured;
    /**
     * This mask is handed on to the target, and most branches force its lowest bit on before
     * conversion.
     */
    public final int changed;

    public ComposableContent(Object captured, int changed, int id) {
        this.id = id;
        this.captured = captured;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.id;
        Composer composer = (Composer) obj;
        // The unboxing cast runs for every id. Branches that discard num.intValue() or
        // num.getClass() use it only to fail with NullPointerException when the second argument is
        // null.
        Integer num = (Integer) obj2;
        switch (id) {
            case 0: {
                num.intValue();
                // For example, a changed of 6 becomes 7 before W2.z_2.E sees it, and the Integer
                // itself never reaches these calls.
                int flags = W2.z_2.E(this.changed | 1);
                s5.b_2.n((P2.I0_2) this.captured, composer, flags);
                return Ce.E_2.a;
            }
            case 1: {
                num.intValue();
                int flags = W2.z_2.E(this.changed | 1);
                // Each typed branch takes the same three steps: check the Integer, convert the
                // flags, then call the target with captured, the Composer and those flags.
                SectionViews.GenerationSection((GenerationState) this.captured, composer, flags);
                return Ce.E_2.a;
            }
            case 2: {
                num.intValue();
                int flags = W2.z_2.E(this.changed | 1);
                UpgradeScreens.UpgradeScreen((UpgradeComponent) this.captured, composer, flags);
                return Ce.E_2.a;
            }
            case 3: {
                num.intValue();
                int flags = W2.z_2.E(this.changed | 1);
                // Cases 3 and 5 and the default branch all call static methods on D1_2, and each
                // expects a different captured type, so the id alone decides which of them runs.
                com.google.android.gms.internal.measurement.D1_2.f((PanelModel) this.captured, composer, flags);
                return Ce.E_2.a;
            }
            case 4: {
                num.intValue();
                int flags = W2.z_2.E(this.changed | 1);
                UiComponents.Snackbar((Y3_2) this.captured, composer, flags);
                return Ce.E_2.a;
            }
            case 5: {
                num.intValue();
                int flags = W2.z_2.E(this.changed | 1);
                com.google.android.gms.internal.measurement.D1_2.c((RecentlyDeletedData) this.captured, composer, flags);
                return Ce.E_2.a;
            }
            case 6: {
                num.getClass();
                int flags = W2.z_2.E(this.changed | 1);
                SettingsViews.SettingsView((SettingsComponent) this.captured, composer, flags);
                return Ce.E_2.a;
            }
            case 7: {
                num.intValue();
                int flags = W2.z_2.E(this.changed | 1);
                ComposeHelper.HelperContent((ContentModel) this.captured, composer, flags);
                return Ce.E_2.a;
            }
            case 8: {
                num.intValue();
                int flags = W2.z_2.E(this.changed | 1);
                RichTextViews.MessageText((ChatMessage) this.captured, composer, flags);
                return Ce.E_2.a;
            }
            case 9: {
                num.intValue();
                int flags = W2.z_2.E(this.changed | 1);
                SectionViews.ModelSection((SectionModel) this.captured, composer, flags);
                return Ce.E_2.a;
            }
            case 10: {
                num.getClass();
                int flags = W2.z_2.E(this.changed | 1);
                // Case 10, like case 6, checks the Integer with getClass instead of intValue, and
                // both fail the same way on null.
                com.google.android.gms.internal.play_billing.h_2.m((qf.n0) this.captured, composer, flags);
                return Ce.E_2.a;
            }
            case 11: {
                num.intValue();
                int flags = W2.z_2.E(this.changed | 1);
                ButtonRow.VisibilityRow((Visibility) this.captured, composer, flags);
                return Ce.E_2.a;
            }
            case 12: {
                num.intValue();
                int flags = W2.z_2.E(this.changed | 1);
                ButtonRow.ChatListRow((ChatListState) this.captured, composer, flags);
                return Ce.E_2.a;
            }
            case 13: {
                num.intValue();
                int flags = W2.z_2.E(this.changed | 1);
                ImageFeedUtils.FeedEventView((FeedEvent) this.captured, composer, flags);
                return Ce.E_2.a;
            }
            // Here captured draws itself: Content is called on the ContentBlock instead of passing
            // it to a static helper.
            case 14: {
                num.intValue();
                int flags = W2.z_2.E(this.changed | 1);
                ((ContentBlock) this.captured).Content(composer, flags);
                return Ce.E_2.a;
            }
            case 15: {
                num.intValue();
                int flags = W2.z_2.E(this.changed | 1);
                CommonUtils.ComponentView((ComponentModel) this.captured, composer, flags);
                return Ce.E_2.a;
            }
            // Ids 16 to 22 skip the flag conversion. The raw changed value and the unboxed Integer
            // go to the target as they are, and whatever it returns is returned from invoke.
            case 16:
                return IntercomPrimaryButton.f((IntercomPrimaryButton) this.captured, this.changed, composer, ((Integer) obj2).intValue());
            case 17:
                return HelpCenterLoadingScreen.e((HelpCenterLoadingScreen) this.captured, this.changed, composer, ((Integer) obj2).intValue());
            case 18:
                return TeamPresenceComponent.e((TeamPresenceComponent) this.captured, this.changed, composer, ((Integer) obj2).intValue());
            case 19:
                return TeamPresenceComponentKt.g((ArticleViewState.TeamPresenceState) this.captured, this.changed, composer, ((Integer) obj2).intValue());
            case 20:
                return ExternalLinkCardKt.b((HomeCards.HomeExternalLinkData) this.captured, this.changed, composer, ((Integer) obj2).intValue());
            case 21:
                return InboxScreenKt.d((ErrorState) this.captured, this.changed, composer, ((Integer) obj2).intValue());
            case 22:
                return FileActionSheetKt.f((Answer.MediaAnswer.FileUploadStatus) this.captured, this.changed, composer, ((Integer) obj2).intValue());
            // Cases 23 and 24 go back to the converted-flags pattern, with the Integer only
            // null-checked.
            case 23: {
                num.intValue();
                int flags = W2.z_2.E(this.changed | 1);
                ComposeUtilsKt.ChatView((ChatViewModel) this.captured, composer, flags);
                return Ce.E_2.a;
            }
            case 24: {
                num.intValue();
                int flags = W2.z_2.E(this.changed | 1);
                s5.b_2.l((qf.h_2) this.captured, composer, flags);
                return Ce.E_2.a;
            }
            // An id of 25 or -1, for example, ends here, so captured must then be an
            // ImageGenerationData.
            default: {
                num.intValue();
                int flags = W2.z_2.E(this.changed | 1);
                com.google.android.gms.internal.measurement.D1_2.h((ImageGenerationData) this.captured, composer, flags);
                return Ce.E_2.a;
            }
        }
    }
}
