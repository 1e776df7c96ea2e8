/*
 * Replays a VoiceInputComposables.VoiceInputControls call with thirteen captured values (a
 * modifier, six booleans, two Function1 callbacks and four Function0 values) and adds the Composer
 * given to invoke.
 */
package app.ui.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import runtime.ComposerUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleComposableWrapper implements Function2
{
    public final Modifier modifier;
    public final boolean checked;
    public final boolean selected;
    public final boolean focused;
    public final boolean pressed;
    public final boolean hovered;
    public final boolean dragged;
    public final Function1 onValueChange;
    public final Function1 onFocusChange;
    public final Function0 leadingContent;
    public final Function0 trailingContent;
    public final Function0 supportingContent;
    public final Function0 placeholderContent;
    /**
     * Both flag words pass through updateChangedFlags before forwarding, but only changedFlags
     * gets bit 0 set first.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Arguments are stored in the same order that VoiceInputControls receives them, so a new
     * parameter must be added in both places at the same position.
     */
    public ToggleComposableWrapper(Modifier modifier, boolean checked, boolean selected, boolean focused, boolean pressed, boolean hovered, boolean dragged, Function1 onValueChange, Function1 onFocusChange, Function0 leadingContent, Function0 trailingContent, Function0 supportingContent, Function0 placeholderContent, int changedFlags, int defaultFlags)
    {
        this.modifier = modifier;
        this.checked = checked;
        this.selected = selected;
        this.focused = focused;
        this.pressed = pressed;
        this.hovered = hovered;
        this.dragged = dragged;
        this.onValueChange = onValueChange;
        this.onFocusChange = onFocusChange;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.supportingContent = supportingContent;
        this.placeholderContent = placeholderContent;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2)
    {
        Composer composer = (Composer)arg1;
        int i = ((Integer)arg2).intValue();
        // For example, changedFlags 2 becomes 3 and defaultFlags 2 stays 2 before each is
        // normalized.
        int v4 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        int v5 = ComposerUtils.updateChangedFlags(this.defaultFlags);
        Function0 supportingContent = this.supportingContent;
        Function0 placeholderContent = this.placeholderContent;
        VoiceInputComposables.VoiceInputControls(this.modifier, this.checked, this.selected, this.focused, this.pressed, this.hovered, this.dragged, this.onValueChange, this.onFocusChange, this.leadingContent, this.trailingContent, supportingContent, placeholderContent, composer, v4, v5);
        return Unit.INSTANCE;
    }
}
