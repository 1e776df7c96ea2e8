/*
 * Two deferred composable calls in one Function2 class, chosen by the kind fixed in the
 * constructor. Kind 0 replays SurfaceContainers.clickableContainer with the first flag word given
 * bit 0 and updated, and the second passed raw. Kind 1 forwards every field, both raw flag words
 * and the int argument to IntercomTopBarKt.c and returns its result.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.ui.component.IntercomTopBarIcon;
import io.intercom.android.sdk.ui.component.IntercomTopBarKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.Function;
import kotlin.Unit;
import androidx.compose.material3.FloatingActionButtonElevation;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Shape;
import runtime.ComposerUtils;

public final class TopBarLambda implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * The names follow kind 1. In kind 0, title holds a Shape, icon a
     * FloatingActionButtonElevation and colors a MutableInteractionSource. Kind 1 stores a String,
     * an IntercomTopBarIcon and an Alignment.Horizontal in those fields.
     */
    public final Object title;
    /**
     * width and height are longs that both kinds pass straight through, in the same positions.
     */
    public final long width;
    public final Object colors;
    public final long height;
    public final Object icon;
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * content is a Function2 for kind 0 and a Function3 for kind 1, which is why it has the common
     * Function type and invoke casts it.
     */
    public final Function content;

    public TopBarLambda(Function0 onClick, Modifier modifier, Shape title, long width, long height, FloatingActionButtonElevation icon, MutableInteractionSource colors, Function2 content, int changedFlags, int changedFlags2) {
        this.kind = 0;
        this.onClick = onClick;
        this.modifier = modifier;
        this.title = title;
        this.width = width;
        this.height = height;
        this.icon = icon;
        this.colors = colors;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    public TopBarLambda(Modifier modifier, String title, IntercomTopBarIcon icon, Alignment.Horizontal colors, long width, long height, Function0 onClick, Function3 content, int changedFlags, int changedFlags2) {
        this.kind = 1;
        this.modifier = modifier;
        this.title = title;
        this.icon = icon;
        this.colors = colors;
        this.width = width;
        this.height = height;
        this.onClick = onClick;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                ((Number) obj2).getClass();
                int changedFlags = this.changedFlags;
                // Only the first word gets bit 0 and the update, so 4 becomes 5 first.
                // changedFlags2 goes in unchanged.
                int updatedFlags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                int flags2 = this.changedFlags2;
                Shape shape = (Shape) this.title;
                Function2 function2 = (Function2) this.content;
                SurfaceContainers.clickableContainer(this.onClick, this.modifier, shape, this.width, this.height, (FloatingActionButtonElevation) this.icon, (MutableInteractionSource) this.colors, function2, composer, updatedFlags, flags2);
                return Unit.INSTANCE;
            default:
                return IntercomTopBarKt.c(this.modifier, (String) this.title, (IntercomTopBarIcon) this.icon, (Alignment.Horizontal) this.colors, this.width, this.height, this.onClick, (Function3) this.content, this.changedFlags, this.changedFlags2, composer, ((Number) obj2).intValue());
        }
    }
}
