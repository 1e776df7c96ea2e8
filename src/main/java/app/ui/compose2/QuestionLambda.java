package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.survey.QuestionState;
import io.intercom.android.sdk.survey.SurveyUiColors;
import io.intercom.android.sdk.survey.ui.components.QuestionComponentKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two unrelated call shapes share these fields and kind decides the casts. In kind 0 typography
 * holds a p2.l_2 and callback a BorderSpec; in kind 1 they hold a W3.y_2 and a Function1.
 */
public final class QuestionLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final Object content;
    public final float width;
    public final Modifier modifier;
    public final Object colors;
    public final long size;
    public final Object callback;
    public final Object typography;
    public final long tint;
    public final int changedFlags;
    public final int changedFlags2;
    public final Ce.e_2 action;

    /**
     * Tint follows size here and is passed in that same order to styledContainer, unlike the field
     * order above.
     */
    public QuestionLambda(Se.a_2 target, S3.X_2 content, float width, Modifier modifier, p3.U_2 colors, long size, long tint, BorderSpec callback, p2.l_2 typography, Function2 action, int changedFlags, int changedFlags2) {
        this.kind = 0;
        float f = V2.w_2.a;
        this.target = target;
        this.content = content;
        this.width = width;
        this.modifier = modifier;
        this.colors = colors;
        this.size = size;
        this.tint = tint;
        this.callback = callback;
        this.typography = typography;
        this.action = action;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    public QuestionLambda(Modifier modifier, Modifier target, QuestionState content, SurveyUiColors colors, Function1 callback, long size, float width, W3.y_2 typography, long tint, Function1 action, int changedFlags, int changedFlags2) {
        this.kind = 1;
        this.modifier = modifier;
        this.target = target;
        this.content = content;
        this.colors = colors;
        this.callback = callback;
        this.size = size;
        this.width = width;
        this.typography = typography;
        this.tint = tint;
        this.action = action;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Fields are read into locals first so each branch can cast the same values to its own
        // types.
        Ce.e_2 action = this.action;
        Object typography = this.typography;
        Object callback = this.callback;
        Object colors = this.colors;
        Object content = this.content;
        Object target = this.target;
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                ((Number) obj2).getClass();
                // Kind 0 sets bit 0 only on the first flag word; the second is passed through
                // without it.
                int updatedFlags = W2.z_2.E(this.changedFlags | 1);
                int updatedFlags2 = W2.z_2.E(this.changedFlags2);
                float f = V2.w_2.a;
                p2.l_2 interactionSource = (p2.l_2) typography;
                Function2 function2 = (Function2) action;
                SurfaceContainers.styledContainer((Se.a_2) target, (S3.X_2) content, this.width, this.modifier, (p3.U_2) colors, this.size, this.tint, (BorderSpec) callback, interactionSource, function2, composer, updatedFlags, updatedFlags2);
                return Ce.E_2.a;
            // Kind 1 passes both stored flag words as they are, followed by the caller's int.
            default:
                return QuestionComponentKt.d(this.modifier, (Modifier) target, (QuestionState) content, (SurveyUiColors) colors, (Function1) callback, this.size, this.width, (W3.y_2) typography, this.tint, (Function1) action, this.changedFlags, this.changedFlags2, composer, ((Number) obj2).intValue());
        }
    }
}
