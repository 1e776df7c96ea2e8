/*
 * Turns four composable calls that each take one captured object and a boolean into a Function2
 * whose arguments are a Composer and an Integer. The id chosen at construction selects the call
 * that invoke makes, and captured must have the type that branch casts to, or the call throws
 * ClassCastException.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;

import app.collapsing.DeepSearchScreens;
import app.personality.AppUtils;
import semantics.SemanticsContent;

import kotlin.jvm.functions.Function2;

public final class BooleanComposableContent implements Function2 {
    public final int id;
    public final boolean flag;
    public final Object captured;
    public final int changed;

    /**
     * This constructor takes its arguments in a different order from the other one, but both fill
     * the same four fields, and only id decides the branch.
     */
    public BooleanComposableContent(Object captured, boolean flag, int changed, int id) {
        this.id = id;
        this.captured = captured;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Typing captured as Function2 suits id 1, whose branch casts it back to Function2 for
     * ToggleContent.
     */
    public BooleanComposableContent(boolean flag, Function2 content, int changed, int id) {
        this.id = id;
        this.flag = flag;
        this.captured = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.id;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (id) {
            case 0: {
                num.intValue();
                // The stored mask gets its lowest bit set before W2.z_2.E sees it, so a changed of
                // 4 is passed on as W2.z_2.E(5).
                int flags = W2.z_2.E(this.changed | 1);
                s5.b_2.g((P2.I0_2) this.captured, this.flag, composer, flags);
                return Ce.E_2.a;
            }
            case 1: {
                num.getClass();
                int flags = W2.z_2.E(this.changed | 1);
                AppUtils.ToggleContent(this.flag, (Function2) this.captured, composer, flags);
                return Ce.E_2.a;
            }
            case 2: {
                num.intValue();
                int flags = W2.z_2.E(this.changed | 1);
                DeepSearchScreens.Title((String) this.captured, this.flag, composer, flags);
                return Ce.E_2.a;
            }
            // Any id other than 0, 1 or 2 ends here, so captured must then be an e3.d_2.
            default: {
                num.getClass();
                int flags = W2.z_2.E(this.changed | 1);
                e3.d_2 content = (e3.d_2) this.captured;
                SemanticsContent.Wrap(this.flag, content, composer, flags);
                return Ce.E_2.a;
            }
        }
    }
}
