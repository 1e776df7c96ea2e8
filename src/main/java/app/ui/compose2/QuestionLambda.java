/*
 * Holds the arguments of one of two deferred composable calls as a Function2 over a Composer and
 * an int, with kind fixed by the constructor. Kind 0 replays SurfaceContainers.styledContainer and
 * kind 1 forwards to QuestionComponentKt.d. Both constructors fill the same loosely typed fields,
 * and invoke casts them back according to kind.
 */
package app.ui.compose2;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.FloatingActionButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import io.intercom.android.sdk.survey.QuestionState;
import io.intercom.android.sdk.survey.SurveyUiColors;
import io.intercom.android.sdk.survey.ui.components.QuestionComponentKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.ComposerUtils;

public final class QuestionLambda implements Function2 {
    /**
     * kind is set only by the constructors, to 0 or 1. invoke treats any value other than 0 as
     * kind 1.
     */
    public final int kind;
    public final Object target;
    public final Object content;
    public final float width;
    public final Modifier modifier;
    /**
     * Field names do not follow the values. For kind 0, colors holds the Shape, callback the
     * FloatingActionButtonElevation and typography the MutableInteractionSource. For kind 1,
     * target holds a second Modifier.
     */
    public final Object colors;
    public final long size;
    public final Object callback;
    public final Object typography;
    public final long tint;
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * action is a Function2 for kind 0 and a Function1 for kind 1, hence the common
     * kotlin.Function type.
     */
    public final Function action;

    public QuestionLambda(Function0 target, TextStyle content, float width, Modifier modifier, Shape colors, long size, long tint, FloatingActionButtonElevation callback, MutableInteractionSource typography, Function2 action, int changedFlags, int changedFlags2) {
        this.kind = 0;
        float f = SurfaceContainers.fabContainerSize;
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

    /**
     * Kind 1 stores both flag words unchanged. invoke hands them to QuestionComponentKt.d as they
     * are, together with the int argument.
     */
    public QuestionLambda(Modifier modifier, Modifier target, QuestionState content, SurveyUiColors colors, Function1 callback, long size, float width, FontWeight typography, long tint, Function1 action, int changedFlags, int changedFlags2) {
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
        // These locals are read before the switch and serve both branches. Each branch casts them
        // to the types its constructor stored.
        Function action = this.action;
        Object typography = this.typography;
        Object callback = this.callback;
        Object colors = this.colors;
        Object content = this.content;
        Object target = this.target;
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                ((Number) obj2).getClass();
                // Only the first word gets bit 0 set, so 2 becomes 3 before updating. The second
                // word is updated without it.
                int updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                int updatedFlags2 = ComposerUtils.updateChangedFlags(this.changedFlags2);
                float f = SurfaceContainers.fabContainerSize;
                MutableInteractionSource interactionSource = (MutableInteractionSource) typography;
                Function2 function2 = (Function2) action;
                SurfaceContainers.styledContainer((Function0) target, (TextStyle) content, this.width, this.modifier, (Shape) colors, this.size, this.tint, (FloatingActionButtonElevation) callback, interactionSource, function2, composer, updatedFlags, updatedFlags2);
                return Unit.INSTANCE;
            default:
                // Unlike case 0, this branch passes the int argument on as an int and returns the
                // result of d instead of Unit.
                return QuestionComponentKt.d(this.modifier, (Modifier) target, (QuestionState) content, (SurveyUiColors) colors, (Function1) callback, this.size, this.width, (FontWeight) typography, this.tint, (Function1) action, this.changedFlags, this.changedFlags2, composer, ((Number) obj2).intValue());
        }
    }
}
