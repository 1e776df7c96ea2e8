/*
 * Stores the arguments of one ComposeSurveyRenderers.render call so the call can be run again
 * against whatever Composer is supplied later. invoke casts the Composer, forces bit 0 into the
 * stored change mask and forwards every stored field unchanged, then returns Unit.INSTANCE.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import functions.Supplier;
import kotlin.Unit;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import runtime.ComposerUtils;

import kotlin.jvm.functions.Function2;

public final class SurveyCardInvoker implements Function2 {
    public final Modifier modifier;
    public final Supplier supplier;
    public final boolean flag;
    public final Shape componentStyle;
    public final IconButtonColors consentSettings;
    public final MutableInteractionSource interactionSource;
    public final Function2 content;
    /**
     * Change mask taken at construction. invoke builds its flags from this value and ignores the
     * value of the Integer it receives.
     */
    public final int changedFlags;

    public SurveyCardInvoker(Modifier modifier, Supplier supplier, boolean flag, Shape componentStyle, IconButtonColors consentSettings, MutableInteractionSource interactionSource, Function2 content, int changedFlags) {
        this.modifier = modifier;
        this.supplier = supplier;
        this.flag = flag;
        this.componentStyle = componentStyle;
        this.consentSettings = consentSettings;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is ORed in before updateChangedFlags, so a stored mask of 0 goes in as 1. The
        // unnumbered line above throws if changedArg is null or not an Integer.
        int flags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        Modifier modifier = this.modifier;
        Supplier supplier = this.supplier;
        boolean flag = this.flag;
        Shape componentStyle = this.componentStyle;
        IconButtonColors consentSettings = this.consentSettings;
        MutableInteractionSource interactionSource = this.interactionSource;
        // render takes its arguments in a different order from the fields (flags first, composer
        // fourth, flag last). A change to render's signature must be matched here position by
        // position.
        ComposeSurveyRenderers.render(flags, consentSettings, supplier, composer, modifier, this.content, interactionSource, componentStyle, flag);
        return Unit.INSTANCE;
    }
}
