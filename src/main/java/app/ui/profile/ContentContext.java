/*
 * Builds the picker dialog's button label as a composable lambda that takes a composer and a
 * changed mask. The two shared instances render only through invoke.
 */
package app.ui.profile;

import app.ui.compose2.SurveyDivider;

import ai.x.grok.R;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import app.chat3.ChatUiKt;

/**
 * The birth-date picker dialog's two button labels (EditProfileLambdas.firstContextLambda and
 * secondContextLambda): FIRST the confirm text, SECOND the dismiss text.
 */
public final class ContentContext implements Function2 {
    public static final ContentContext FIRST = new ContentContext(0);
    public static final ContentContext SECOND = new ContentContext(1);
    public final int kind;

    public ContentContext(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A changed mask whose low two bits equal 2, together with a composer that can skip, keeps
        // the previous output. Any other case draws the label again.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            // Any kind other than 0 falls through to the cancel label, not only 1.
            int text = this.kind == 0 ? R.string.dialog_confirm : R.string.dialog_cancel;
            SurveyDivider.timestamp(ChatUiKt.getStringRes(composer, text), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
