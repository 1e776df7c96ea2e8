/*
 * Restart callback that captures every argument of one ChartComposable call and, when invoked with
 * a Composer and an Integer, repeats that call unchanged and returns Unit.
 */
package app.richtext;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.ComposerUtils;

public final class ChartComposableCallback implements Function2 {
    public final boolean $enabled;
    public final int $flags;
    public final String $label;
    public final ChatMessage $model;
    public final Modifier $modifier;
    public final Function1 $onSelect;
    public final int $$changed;
    public final int $$default;

    public ChartComposableCallback(ChatMessage chartModel, String str, Modifier modifier, Function1 function1, int i, boolean z, int i2, int i3) {
        this.$model = chartModel;
        this.$label = str;
        this.$modifier = modifier;
        this.$onSelect = function1;
        this.$flags = i;
        this.$enabled = z;
        this.$$default = i2;
        this.$$changed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of the captured changed mask is forced on before z_2.E, and the result is passed
        // as the final flags.
        int adjustFlags = ComposerUtils.updateChangedFlags(this.$$changed | 1);
        boolean enabled = this.$enabled;
        int i2 = this.$$default;
        IUploadBatchesCallback.ChartComposable(this.$model, this.$label, this.$modifier, this.$onSelect, this.$flags, enabled, i2, composer, adjustFlags);
        return Unit.INSTANCE;
    }
}
