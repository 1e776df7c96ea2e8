/*
 * Two fixed composable bodies selected by kind and exposed as CONTENT (kind 0) and SKIP_CONTENT
 * (kind 1). Both apply the Compose skip test to the change mask in o1. When the test does not
 * skip, CONTENT draws IconSet.CONTENT_ICON tinted with the current LocalContentColor, while
 * SKIP_CONTENT draws nothing in either case.
 */
package app.intercom.ui;

import kotlin.Unit;


import androidx.compose.material3.ContentColorKt;

import androidx.compose.runtime.ProvidableCompositionLocal;

import app.icons.IconSet;
import app.util.AppUtils;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import app.compose.ColorUtils;

public final class TextColorContent implements Function2 {
    public static final TextColorContent CONTENT = new TextColorContent(0);
    public static final TextColorContent SKIP_CONTENT = new TextColorContent(1);
    public final int kind;

    public TextColorContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) o;
                Composer impl;
                // The group is skipped only when the low two bits equal 2 and the composer reports
                // skipping. For example, mask 6 gives 6 & 3 = 2 and may skip, while mask 3 or 0
                // always draws.
                if ((((Number) o1).intValue() & 3) == 2 && (impl = (Composer) composer).getSkipping()) {
                    impl.skipToGroupEnd();
                } else {
                    ProvidableCompositionLocal key = ContentColorKt.getLocalContentColor();
                    Composer composerImpl = (Composer) composer;
                    // The tint is read from the composition at draw time, so it follows whatever
                    // content color an enclosing provider has set.
                    long color = ColorUtils.packed(composerImpl.consume(key));
                    AppUtils.TintedIcon(IconSet.CONTENT_ICON, null, null, color, false, composerImpl, 48, 20);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) o;
                // Even when nothing is skipped, this branch emits nothing and just returns Unit.
                if ((((Number) o1).intValue() & 3) == 2) {
                    Composer impl = (Composer) composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
