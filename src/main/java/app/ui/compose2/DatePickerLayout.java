/*
 * Lays out a date-picker dialog. renderDialog opens a restart group, builds a changed-bit word per
 * argument, resolves defaults and shows DialogHost with a DatePickerColumnLambda as content. At
 * the end it registers a DatePickerDialogLambda holding the resolved values, so a recomposition
 * re-enters with bit 0 set and reuses them.
 */
package app.ui.compose2;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import config.PaddingConfig;
import functions.Supplier;
import androidx.compose.foundation.layout.PaddingValues;
import app.composable.ComposableLambdas;
import androidx.compose.runtime.internal.ComposableLambda;
import runtime.ModifierUtils;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.Shape;
import tokens.PickerTokens;

import kotlin.jvm.functions.Function2;

public abstract class DatePickerLayout {
    public static final PaddingValues contentPadding;
    public static final float smallSpacing;
    public static final float largeSpacing;

    static {
        float f = 8;
        contentPadding = ModifierUtils.paddingValues(0.0f, 0.0f, 6, f);
        smallSpacing = f;
        largeSpacing = 12;
    }

    public static final void renderDialog(Supplier onDismiss, ComposableLambda content, Modifier modifier, Function2 function, Shape textStyleSpec, float f, DatePickerColors datePickerColors, PaddingConfig paddingConfig, ComposableLambda other, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(219718641);
        // collect which arguments changed since the last composition
        int i_title;
        // Each argument owns a group of bits in changed. When the caller left that group zero,
        // composer.changed chooses: with changed 0, an unchanged onDismiss gives i_title 2 and a
        // changed one gives 4.
        if ((changed & 6) == 0) {
            i_title = (composerImpl.changed(onDismiss) ? 4 : 2) | changed;
        } else {
            i_title = changed;
        }
        // The modifier group always gets 384, and the shape group gets 8192 below, without
        // composer.changed being asked about either argument.
        int i_content = ((changed & 48) == 0 ? i_title | (composerImpl.changed(content) ? 32 : 16) : i_title) | 384;
        if ((changed & 3072) == 0) {
            i_content |= composerImpl.changed(function) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            i_content |= 8192;
        }
        // The two results differ by 524288, which is added only when the caller left the colors
        // group zero; 12582912 is always set.
        int i = 12582912 | ((1572864 & changed) == 0 ? 720896 | i_content : 196608 | i_content);
        if ((100663296 & changed) == 0) {
            i |= composerImpl.changed(other) ? 67108864 : 33554432;
        }
        Modifier modifier2;
        Shape textStyleSpec2;
        DatePickerColors datePickerColors2;
        PaddingConfig paddingConfig2;
        // Runs the body when the masked bits differ from 38347922. That value has bit 0 clear, so
        // a set force bit always runs it.
        if (composerImpl.shouldExecute((i & 38347923) != 38347922, i & 1)) {
            composerImpl.startDefaults();
            int i_defaults;
            // Bit 0 marks a restart from DatePickerDialogLambda, whose stored values are already
            // resolved, so they are reused unless the composer marks defaults invalid.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                textStyleSpec2 = textStyleSpec;
                datePickerColors2 = datePickerColors;
                paddingConfig2 = paddingConfig;
                // Clears the groups that hold 8192 and 524288, the bits set above for shape and
                // colors.
                i_defaults = i & ~0x38e000;
                modifier2 = modifier;
            } else {
                modifier2 = Modifier.Companion;
                PickerDefaults datePickerDefaults = PickerDefaults.instance;
                textStyleSpec2 = LocalAppTheme.current(PickerTokens.surface, composerImpl);
                f = PickerDefaults.defaultSize;
                PickerDefaults datePickerDefaults2 = PickerDefaults.instance;
                datePickerColors2 = PickerDefaults.defaultColors(composerImpl);
                i_defaults = i & ~0x38e000;
                paddingConfig2 = new PaddingConfig(3);
            }
            composerImpl.endDefaults();
            // The flag word keeps onDismiss's bits (mask 14) and moves the padding group down:
            // 12582912 shifted right by 15 and masked with 896 gives 384.
            DialogHost.show(onDismiss, ModifierUtils.wrapContentHeight(modifier2), paddingConfig2,
                    ComposableLambdas.create(1108953335, new DatePickerColumnLambda(textStyleSpec2, datePickerColors2, f, other, function, content), composerImpl),
                    composerImpl, (i_defaults & 14) | 3072 | ((i_defaults >> 15) & 896));
        } else {
            composerImpl.skipToGroupEnd();
            modifier2 = modifier;
            textStyleSpec2 = textStyleSpec;
            datePickerColors2 = datePickerColors;
            paddingConfig2 = paddingConfig;
        }

        ScopeUpdateScope composerUpdateScope = composerImpl.endRestartGroup();
        if (composerUpdateScope != null) {
            // Receives the incoming changed, not i, so the restart repeats the same
            // composer.changed checks.
            composerUpdateScope.updateScope(new DatePickerDialogLambda(onDismiss, content, modifier2, function,
                    textStyleSpec2, f, datePickerColors2, paddingConfig2, other, changed));
        }
    }
}
