/*
 * Defers creation of a ParagraphHolder. The six constructor arguments are captured, and every
 * invoke builds a new holder from them. Each call therefore returns a distinct instance, but all
 * of them share the same suppliers, touch parameters and change callback.
 */
package sheet;

import app.ui.compose2.ParagraphHolder;
import androidx.compose.material3.SheetValue;

import functions.Supplier;

import kotlin.jvm.functions.Function1;

public final class StateFactory implements Supplier {
    public final boolean enabled;
    public final Supplier first;
    public final Supplier second;
    public final SheetValue params;
    public final Function1 onChange;
    public final boolean flag;

    public StateFactory(boolean enabled, Supplier first, Supplier second, SheetValue params, Function1 onChange, boolean flag) {
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.params = params;
        this.onChange = onChange;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        Function1 onChange = this.onChange;
        boolean flag = this.flag;
        boolean enabled = this.enabled;
        Supplier first = this.first;
        Supplier second = this.second;
        SheetValue params = this.params;
        // The argument order matches the field order exactly; swapping first and second here would
        // silently reverse the roles of the two suppliers in the holder.
        ParagraphHolder holder = new ParagraphHolder(enabled, first, second, params, onChange, flag);
        return holder;
    }
}
