/*
 * Restart callback for ChartWithMap: it holds every argument of one call, including a map and an
 * extra int, and on invocation replays that call with the given Composer, returning Unit.
 */
package app.richtext;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import androidx.compose.ui.text.AnnotatedString;
import runtime.ComposerUtils;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChartComposableWithMap implements Function2 {
    public final boolean $enabled;
    public final int $flags;
    public final AnnotatedString $label;
    public final ChatMessage $model;
    public final Modifier $modifier;
    public final Function1 $onSelect;
    /**
     * Despite the name, $values is the int passed last to ChartWithMap; the Map sits in the
     * unprefixed values field.
     */
    public final int $values;
    public final int $$changed;
    public final int $$default;
    public final Map values;

    public ChartComposableWithMap(ChatMessage chartModel, AnnotatedString richText, Modifier modifier, Function1 function1, int i, boolean z, int i2, Map values, int i3, int i4) {
        this.$model = chartModel;
        this.$label = richText;
        this.$modifier = modifier;
        this.$onSelect = function1;
        this.$flags = i;
        this.$enabled = z;
        this.$$default = i2;
        this.values = values;
        this.$$changed = i3;
        this.$values = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of $$changed is set before z_2.E transforms it into the flags passed after the
        // composer.
        int adjustFlags = ComposerUtils.updateChangedFlags(this.$$changed | 1);
        boolean enabled = this.$enabled;
        int i2 = this.$$default;
        Map map = this.values;
        int i3 = this.$values;
        IUploadBatchesCallback.ChartWithMap(this.$model, this.$label, this.$modifier, this.$onSelect, this.$flags, enabled, i2, map, composer, adjustFlags, i3);
        return Unit.INSTANCE;
    }
}
