/*
 * Composable body that draws a tinted icon from the stored resource, title and size, unless the
 * composer reports that recomposition can be skipped.
 */
package conversation;

import app.icons.IconResource;
import app.util.AppUtils;

import androidx.compose.runtime.Composer;

import app.common2.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposableContent implements Function2 {

    public final IconResource theme;
    public final String title;
    public final long textSize;

    public ComposableContent(IconResource theme, String str, long textSize) {
        this.theme = theme;
        this.title = str;
        this.textSize = textSize;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        // Draws when the low two bits of the flags differ from 2 or the composer is not skipping;
        // it skips only when both conditions hold. For example, flags 2 with skipping true skip,
        // while flags 3 draw.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
            long textSize = this.textSize;
            // The stored size is passed as the fourth argument, after the resource and the title.
            AppUtils.TintedIcon(this.theme, this.title, null, textSize, false, composer2, 0, 20);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.instance;
    }
}
