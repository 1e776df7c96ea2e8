/*
 * Captures every argument of a Tabs.TabRow call, so the row can be composed again later through
 * Function2. invoke takes the composer and a second argument that must be an Integer but is
 * otherwise unused. It then calls TabRow with the saved values, the saved flags and a changed mask
 * recomputed from the stored one.
 */
package app.compose3;

import app.common2.Unit;

import runtime.ComposerUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambda;

import app.tabs.Tabs;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class TabRowContent implements Function2 {

    public final int changed;
    public final ComposableLambda indicator;

    public final int flags;

    public final Modifier modifier;

    public final long contentColor;

    public final Function2 tabLabel;
    public final List tabs;

    public TabRowContent(int selectedTabIndex, List tabs, ComposableLambda indicator, Function2 tabLabel, Modifier modifier, long contentColor, int changed, int flags) {
        this.selectedTabIndex = selectedTabIndex;
        this.tabs = tabs;
        this.indicator = indicator;
        this.tabLabel = tabLabel;
        this.modifier = modifier;
        this.contentColor = contentColor;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object obj1) {
        Composer composer2 = (Composer) composer;
        ((Integer) obj1).getClass();
        // Bit 0 is forced on in the stored mask before it goes through
        // ComposerUtils.updateChangedFlags. For example, a stored changed of 6 goes in as 7.
        int updatedChanged = ComposerUtils.updateChangedFlags(changed | 1);
        Tabs.TabRow(selectedTabIndex, tabs, indicator, tabLabel, modifier, contentColor, composer2, updatedChanged, flags);
        return Unit.instance;
    }

    public final int selectedTabIndex;
}
