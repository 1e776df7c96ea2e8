/*
 * Two composable bodies share one Function2 and are chosen by caseIndex: index 0 draws the
 * continue-conversation label as text, and every other index draws the share icon. Each call takes
 * the Composer and a Number of changed flags, and either skips its group or emits its content.
 * ShareLambdas wraps the two static instances.
 */
package app.dorvotra;

import ai.x.grok.R;

import androidx.compose.runtime.Composer;

import app.chat3.ChatUiKt;

import kotlin.Unit;

import iconview.IconViews;

import app.ui.components.GrokIcons;

import kotlin.jvm.functions.Function2;

import text.TextComposables;

public final class ShareActionLambda implements Function2 {
    public static final ShareActionLambda continueInstance = new ShareActionLambda(0);
    public static final ShareActionLambda shareInstance = new ShareActionLambda(1);
    /**
     * Fixed at construction; it picks the branch on every invoke.
     */
    public final int caseIndex;

    public ShareActionLambda(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0: {
                // The low two bits of the flags decide skipping: with flags 2 the body is skipped
                // if the composer reports getSkipping, while flags 0 or 3 always draw.
                Composer composer = (Composer) obj;
                Composer composerState;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) obj2).intValue() & 3) == 2 && (composerState = composer).getSkipping()) {
                    composerState.skipToGroupEnd();
                } else {
                    // Only the label string and the composer vary here; every other argument is a
                    // fixed literal.
                    TextComposables.Text(ChatUiKt.stringResource(composer, R.string.grok_shared_conversation_continue_conversation), null, 0L,
                            null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0,
                            24960, 241662);
                }
                return Unit.INSTANCE;
            }
            // Every index other than 0 lands here, so an instance built with 5 also draws the
            // share icon.
            default: {
                Composer composer = (Composer) obj;
                Composer composerState;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) obj2).intValue() & 3) == 2 && (composerState = composer).getSkipping()) {
                    composerState.skipToGroupEnd();
                } else {
                    // The localized share string is passed as the icon's second argument.
                    IconViews.Icon(GrokIcons.share, ChatUiKt.stringResource(composer, R.string.grok_message_action_share), null, 0L, false,
                            composer, 0, 28);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
