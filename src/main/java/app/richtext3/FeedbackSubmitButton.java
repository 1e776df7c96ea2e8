/*
 * Stateless composable body, shared through one instance, that shows the localized feedback submit
 * label as text.
 */
package app.richtext3;

import app.text.Texts;

import ai.x.grok.R;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.chat3.ChatUiKt;

public final class FeedbackSubmitButton implements Function2 {
    public static final FeedbackSubmitButton instance = new FeedbackSubmitButton();

    @Override
    public final Object invoke(Object obj, Object arguments1) {
        Composer psb = (Composer) obj;
        // When the low two bits of the Integer equal 2 and the composer is skipping, the group is
        // skipped and nothing is drawn. For example, 2 while skipping draws nothing, and 3 always
        // draws.
        if ((((Number) arguments1).intValue() & 3) == 2) {
            Composer composerImpl = psb;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Texts.text(ChatUiKt.getStringRes(psb, R.string.grok_feedback_submit), null, 0L,
                null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, psb, 0, 0, 262142);
        return Unit.INSTANCE;
    }
}
