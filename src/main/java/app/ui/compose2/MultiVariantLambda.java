/*
 * Packs four different deferred composable calls into one Function2 class, picked by kind, which
 * each constructor fixes at 0 to 3. The constructors spread their arguments over shared fields:
 * modifier, two booleans, four untyped Object slots and one flag word. invoke switches on kind,
 * casts the slots back to the types that kind's constructor stored, and calls
 * DatePickerSection.clickableItem, ToggleButtons.iconToggle, ToggleButtons.toggleFace or rf.h_2.a.
 */
package app.ui.compose2;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.Shape;
import runtime.ComposerUtils;

public final class MultiVariantLambda implements Function2 {
    /**
     * kind selects the branch in invoke. It must agree with the types stored in first to fourth,
     * or the casts there throw ClassCastException.
     */
    public final int kind;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean visible;
    /**
     * These untyped slots change meaning with kind. For example, first holds a String title for
     * kind 0 but the IconToggleButtonColors for kind 2.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changedFlags;

    /**
     * Kind 0 puts value into second and onClick into third, the reverse of the parameter order, to
     * match the casts in case 0. selected is kept in visible.
     */
    public MultiVariantLambda(String title, Modifier modifier, boolean enabled, boolean selected, Function0 onClick, String value, DatePickerColors colors, int changedFlags) {
        this.kind = 0;
        this.first = title;
        this.modifier = modifier;
        this.enabled = enabled;
        this.visible = selected;
        this.third = onClick;
        this.second = value;
        this.fourth = colors;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 1 fills first to fourth with onChange, content, colors and interactionSource, in that
     * order.
     */
    public MultiVariantLambda(boolean enabled, Function1 onChange, Modifier modifier, Function2 content, boolean visible, IconToggleButtonColors colors, MutableInteractionSource interactionSource, int changedFlags) {
        this.kind = 1;
        this.enabled = enabled;
        this.first = onChange;
        this.modifier = modifier;
        this.second = content;
        this.visible = visible;
        this.third = colors;
        this.fourth = interactionSource;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 2 fills first to fourth with colors, content, interactionSource and shape.
     */
    public MultiVariantLambda(Modifier modifier, boolean enabled, boolean visible, IconToggleButtonColors colors, Function2 content, MutableInteractionSource interactionSource, Shape shape, int changedFlags) {
        this.kind = 2;
        this.modifier = modifier;
        this.enabled = enabled;
        this.visible = visible;
        this.first = colors;
        this.second = content;
        this.third = interactionSource;
        this.fourth = shape;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 3 fills first to fourth with content, leading, trailing and onChange.
     */
    public MultiVariantLambda(ComposableLambda content, Modifier modifier, Function2 leading, Function2 trailing, boolean enabled, boolean visible, Function1 onChange, int changedFlags) {
        this.kind = 3;
        this.first = content;
        this.modifier = modifier;
        this.second = leading;
        this.third = trailing;
        this.enabled = enabled;
        this.visible = visible;
        this.fourth = onChange;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Every branch sets bit 0 of changedFlags before ComposerUtils.updateChangedFlags, so
        // stored flags of 0 go in as 1. The int argument is only checked to be a Number.
        switch (this.kind) {
            case 0:
                ((Number) obj2).getClass();
                int changedFlags = this.changedFlags;
                int updatedFlags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                DatePickerSection.clickableItem((String) this.first, this.modifier, this.enabled, this.visible, (Function0) this.third, (String) this.second, (DatePickerColors) this.fourth, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).getClass();
                int changedFlags2 = this.changedFlags;
                int updatedFlags2 = ComposerUtils.updateChangedFlags(changedFlags2 | 1);
                ToggleButtons.iconToggle(this.enabled, (Function1) this.first, this.modifier, (Function2) this.second, this.visible, (IconToggleButtonColors) this.third, (MutableInteractionSource) this.fourth, composer, updatedFlags2);
                return Unit.INSTANCE;
            case 2:
                ((Number) obj2).intValue();
                ToggleButtons.toggleFace(this.modifier, this.enabled, this.visible, (IconToggleButtonColors) this.first, (Function2) this.second, (MutableInteractionSource) this.third, (Shape) this.fourth, composer, ComposerUtils.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // The default branch covers kind 3, the only other value the constructors set.
            default:
                ((Number) obj2).getClass();
                int changedFlags3 = this.changedFlags;
                int i = ComposerUtils.updateChangedFlags(changedFlags3 | 1);
                boolean visible = this.visible;
                Function1 function1 = (Function1) this.fourth;
                rf.h_2.a((ComposableLambda) this.first, this.modifier, (Function2) this.second, (Function2) this.third, this.enabled, visible, (Function1) function1, composer, i);
                return Unit.INSTANCE;
        }
    }
}
