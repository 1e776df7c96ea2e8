/*
 * Composable function object that draws one captured IconResource through AppUtils.TintedIcon. All
 * four kind branches run identical code, so kind tells instances apart without changing what is
 * drawn. The icon is drawn on each invocation except when the changed bits and the composer
 * together allow the group to be skipped.
 */
package app.ui.compose;

import kotlin.Unit;


import app.icons.IconResource;

import androidx.compose.runtime.Composer;

import app.util.AppUtils;

import kotlin.jvm.functions.Function2;

public final class PreviewLambda implements Function2 {
    /**
     * Any int is accepted; values other than 0, 1 and 2 take the default branch, which draws the
     * same as the others.
     */
    public final int kind;
    public final IconResource icon;

    public PreviewLambda(IconResource icon, int kind) {
        this.kind = kind;
        this.icon = icon;
    }

    // Draws the icon unless the composer can skip this group.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // Drawing is skipped only when the low two bits of changed equal 2 and
                    // getSkipping is true; for changed 6 the bits are 2, so a skipping composer
                    // skips, and for 5 they are 1, so the icon is drawn.
                    if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                        // Only the icon and the composer vary between calls; the null, 0L and
                        // false arguments and the trailing 48 and 28 are the same in every branch.
                        AppUtils.TintedIcon(this.icon, null, null, 0L, false, composer, 48, 28);
                    } else {
                        // skipToGroupEnd lets Compose keep this group's previous output instead of
                        // emitting the icon again.
                        composer.skipToGroupEnd();
                    }
                    // Each path returns Unit, since a Function2 must return an object.
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                        AppUtils.TintedIcon(this.icon, null, null, 0L, false, composer, 48, 28);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                        AppUtils.TintedIcon(this.icon, null, null, 0L, false, composer, 48, 28);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                        AppUtils.TintedIcon(this.icon, null, null, 0L, false, composer, 48, 28);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
