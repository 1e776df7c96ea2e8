/*
 * Deferred composable call that forwards an image-generation item, its scope, a float, a modifier,
 * a one-argument callback and two booleans to D1_2.k. It adds the Composer it is invoked with and
 * the adjusted flags.
 */
package app.richtext3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.measurement.D1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.chat2.ImageGenerationData;
import app.theme.SharedElementScope;
import runtime.ComposerUtils;

public final class ScreenContent implements Function2 {
    public final float activeColor;
    public final ImageGenerationData color;
    public final Function1 dataOrNull;
    public final Modifier emotions;
    public final boolean pageCount;
    public final boolean style;
    public final SharedElementScope switchMap;
    public final int typeParameters;

    /**
     * Storage order differs from the parameter order: volume goes to style and volume2 goes to
     * pageCount. These are passed sixth and seventh in invoke.
     */
    public ScreenContent(SharedElementScope owner, ImageGenerationData fullUri, float videoMode, Modifier imageData, Function1 padding, boolean volume, boolean volume2, int psb2) {
        this.switchMap = owner;
        this.style = volume;
        this.color = fullUri;
        this.activeColor = videoMode;
        this.typeParameters = psb2;
        this.emotions = imageData;
        this.dataOrNull = padding;
        this.pageCount = volume2;
    }

    @Override
    public final Object invoke(Object obj, Object path) {
        Composer consumed = (Composer) obj;
        ((Integer) path).intValue();
        // The lowest bit of the stored flags is forced on before updateChangedFlags, so 8 becomes
        // 9. The Integer argument is unboxed but not used.
        int flags = ComposerUtils.updateChangedFlags(this.typeParameters | 1);
        D1_2.k(this.switchMap, this.color, this.activeColor, this.emotions,
                this.dataOrNull, this.style, this.pageCount, consumed,
                flags);
        return Unit.INSTANCE;
    }
}
