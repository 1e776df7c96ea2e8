/*
 * Replays one of two composables with a list, an enabled flag, a modifier and a Function1
 * callback: kind 0 calls VoicePersonalityUi.PersonalityList and kind 1 calls ButtonRow.OptionsRow.
 * Both callees take the adjusted flags and the composer first, then modifier, list, callback and
 * enabled.
 */
package app.ui.components;

import kotlin.Unit;

import runtime.ComposerUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import buttons.ButtonRow;

public final class ListToggleComposable implements Function2
{
    public final int kind;
    public final Modifier modifier;
    public final boolean enabled;
    public final List entries;
    public final Function1 onSelect;
    public final int changedFlags;

    /**
     * Picked by the List-first parameter order; sets kind 0, the PersonalityList branch.
     */
    public ListToggleComposable(List list, boolean enabled, Modifier modifier, Function1 onSelect, int changedFlags)
    {
        this.kind = 0;
        this.entries = list;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    /**
     * Picked by the Modifier-first parameter order; sets kind 1, and any kind other than 0 takes
     * the OptionsRow branch.
     */
    public ListToggleComposable(Modifier modifier, boolean enabled, List entries, Function1 onSelect, int changedFlags)
    {
        this.kind = 1;
        this.modifier = modifier;
        this.enabled = enabled;
        this.entries = entries;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2)
    {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)arg1;
                int i = ((Integer)arg2).intValue();
                // Sets bit 0 of changedFlags and normalizes it before forwarding; for example, 0
                // becomes 1 ahead of normalization.
                int v6 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                Modifier modifier = this.modifier;
                Function1 onSelect = this.onSelect;
                VoicePersonalityUi.PersonalityList(v6, composer, modifier, this.entries, onSelect, this.enabled);
                break;
            }
            default: {
                Composer composer2 = (Composer)arg1;
                int i2 = ((Integer)arg2).intValue();
                int v3 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                List entries = this.entries;
                Function1 onSelect2 = this.onSelect;
                ButtonRow.OptionsRow(v3, composer2, this.modifier, entries, onSelect2, this.enabled);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
