/*
 * One Function3 class serves two bodies, chosen by kind. Kind 0 (bottomBarContent) draws a
 * TintedIcon with IconSet.DEFAULT unless the composer may skip. Any other kind (emptyContent)
 * opens and closes an empty replaceable group and returns null.
 */
package app.compose3;

import app.common2.Unit;

import androidx.compose.runtime.Composer;

import app.util.AppUtils;

import app.icons.IconSet;

import kotlin.jvm.functions.Function3;

public final class SwitchLambda implements Function3 {
    public final int kind;
    public static final app.compose3.SwitchLambda bottomBarContent = new app.compose3.SwitchLambda(0);
    public static final app.compose3.SwitchLambda emptyContent = new app.compose3.SwitchLambda(1);

    public SwitchLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object arg, Object arg2, Object obj1) {
        switch (kind) {
             case 0: {
                ((Number) arg).intValue();
                Composer composer = (Composer) arg2;
                // The flags are masked with 0x11 and compared with 16. For example, 0x10 with a
                // skipping composer skips the icon, while 0x11 or 0x00 always draws it.
                if ((((Number) obj1).intValue() & 0x11) != 16 || !composer.getSkipping()) {
                    AppUtils.TintedIcon(IconSet.DEFAULT, null, null, 0L, false, composer, 48, 28);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.instance;
             }
             default: {
                Composer composer = (Composer) arg2;
                ((Number) obj1).intValue();
                composer.startReplaceableGroup(96125855);
                composer.endReplaceableGroup();
                return null;
             }
        }
    }
}
