/*
 * Stores the arguments of an M1_2.i call (selected index, tabs, icon, label, modifier and per-tab
 * content) so that call can be repeated later through Function2. Invocation uses the second
 * argument only to require that it is an Integer. It forwards the stored values with bit 0 of the
 * changed mask set.
 */
package app.compose3;

import app.common2.Unit;

import runtime.ComposerUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.measurement.M1_2;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TabItemContent implements Function2 {

    public final int changed;
    public final Function3 icon;

    public final int flags;

    public final Modifier modifier;

    public final Function2 label;
    public final List tabs;
    public final Function3 tabContent;

    public TabItemContent(int selectedTabIndex, List tabs, Function3 icon, Function2 label, Modifier modifier, Function3 tabContent, int changed, int flags) {
        this.selectedTabIndex = selectedTabIndex;
        this.tabs = tabs;
        this.icon = icon;
        this.label = label;
        this.modifier = modifier;
        this.tabContent = tabContent;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object obj1) {
        Composer composer2 = (Composer) composer;
        ((Integer) obj1).getClass();
        int updatedChanged = ComposerUtils.updateChangedFlags(changed | 1);
        M1_2.i(selectedTabIndex, tabs, icon, label, modifier, tabContent, composer2, updatedChanged, flags);
        return Unit.instance;
    }

    public final int selectedTabIndex;
}
