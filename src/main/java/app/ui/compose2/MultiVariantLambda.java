package app.ui.compose2;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Four call shapes share eight fields. Kind, fixed by the constructor used, decides what first to
 * fourth hold and how invoke casts them; a mismatch only shows at runtime as ClassCastException.
 */
public final class MultiVariantLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean visible;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changedFlags;

    /**
     * Kind 0 stores selected in visible, onClick in third and value in second, not in argument
     * order.
     */
    public MultiVariantLambda(String title, Modifier modifier, boolean enabled, boolean selected, Se.a_2 onClick, String value, DatePickerColors colors, int changedFlags) {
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
     * Kind 1: first holds onChange, second content, third colors, fourth interactionSource.
     */
    public MultiVariantLambda(boolean enabled, Function1 onChange, Modifier modifier, Function2 content, boolean visible, ToggleColors colors, p2.l_2 interactionSource, int changedFlags) {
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
     * Kind 2 moves colors to first and shape to fourth.
     */
    public MultiVariantLambda(Modifier modifier, boolean enabled, boolean visible, ToggleColors colors, Function2 content, p2.l_2 interactionSource, p3.U_2 shape, int changedFlags) {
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
     * Kind 3: first holds the e3.d_2 content, second and third the leading and trailing slots,
     * fourth onChange.
     */
    public MultiVariantLambda(e3.d_2 content, Modifier modifier, Function2 leading, Function2 trailing, boolean enabled, boolean visible, Function1 onChange, int changedFlags) {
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
        switch (this.kind) {
            case 0:
                ((Number) obj2).getClass();
                int changedFlags = this.changedFlags;
                int updatedFlags = W2.z_2.E(changedFlags | 1);
                DatePickerSection.clickableItem((String) this.first, this.modifier, this.enabled, this.visible, (Se.a_2) this.third, (String) this.second, (DatePickerColors) this.fourth, composer, updatedFlags);
                return Ce.E_2.a;
            case 1:
                ((Number) obj2).getClass();
                int changedFlags2 = this.changedFlags;
                int updatedFlags2 = W2.z_2.E(changedFlags2 | 1);
                androidx.compose.material3.a_2.a(this.enabled, (Function1) this.first, this.modifier, (Function2) this.second, this.visible, (ToggleColors) this.third, (p2.l_2) this.fourth, composer, updatedFlags2);
                return Ce.E_2.a;
            case 2:
                ((Number) obj2).intValue();
                androidx.compose.material3.a_2.b(this.modifier, this.enabled, this.visible, (ToggleColors) this.first, (Function2) this.second, (p2.l_2) this.third, (p3.U_2) this.fourth, composer, W2.z_2.E(this.changedFlags | 1));
                return Ce.E_2.a;
            // Reached for kind 3 and any other value.
            default:
                ((Number) obj2).getClass();
                int changedFlags3 = this.changedFlags;
                int i = W2.z_2.E(changedFlags3 | 1);
                boolean visible = this.visible;
                Function1 function1 = (Function1) this.fourth;
                rf.h_2.a((e3.d_2) this.first, this.modifier, (Function2) this.second, (Function2) this.third, this.enabled, visible, (Function1) function1, composer, i);
                return Ce.E_2.a;
        }
    }
}
