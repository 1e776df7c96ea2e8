/*
 * Captures the arguments of an M1_2.d button call (enabled state, text, IconResource, click
 * Supplier, modifier and changed mask) so it can be replayed through Function2. Invocation first
 * requires its second argument to be an Integer. It then forwards the stored values, with bit 0 of
 * the changed mask set before ComposerUtils.updateChangedFlags.
 */
package app.compose3;

import app.common2.Unit;

import runtime.ComposerUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.measurement.M1_2;

import functions.Supplier;

import app.icons.IconResource;

import kotlin.jvm.functions.Function2;

public final class ActionButtonContent implements Function2 {

    public final int changed;
    public final IconResource colors;

    public final boolean enabled;

    public final Modifier modifier;

    public final Supplier onClick;
    public final String text;

    public ActionButtonContent(boolean enabled, String text, IconResource colors, Supplier onClick, Modifier modifier, int changed) {
        this.enabled = enabled;
        this.text = text;
        this.colors = colors;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object obj1) {
        Composer composer2 = (Composer) composer;
        ((Integer) obj1).getClass();
        int updatedChanged = ComposerUtils.updateChangedFlags(changed | 1);
        M1_2.d(enabled, text, colors, onClick, modifier, composer2, updatedChanged);
        return Unit.instance;
    }
}
