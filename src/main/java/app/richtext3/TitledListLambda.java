/*
 * Deferred call to AbstractDecoder.IconTextChip with a string, a list, a no-arg callback, a
 * modifier, a text style and a float captured at construction, plus the Composer that Compose
 * supplies.
 */
package app.richtext3;

import app.ui.support.AbstractDecoder;

import runtime.ComposerUtils;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledListLambda implements Function2 {
    public final float consumed;
    public final int limit;
    public final int defaults;
    public final Modifier modifier;
    public final String name;
    public final Function0 size;
    public final TextStyle style;
    public final List weight;

    /**
     * Parameter names differ from the fields: url goes to name, videoRequests to weight, and
     * ChatRenderOptions to limit.
     */
    public TitledListLambda(String url, List videoRequests, Function0 lastCurrentTime, Modifier uiUtils2, TextStyle message, float videoMode, int ChatRenderOptions, int top) {
        this.name = url;
        this.weight = videoRequests;
        this.size = lastCurrentTime;
        this.modifier = uiUtils2;
        this.style = message;
        this.consumed = videoMode;
        this.limit = ChatRenderOptions;
        this.defaults = top;
    }

    @Override
    public final Object invoke(Object obj, Object arguments1) {
        Composer composer = (Composer) obj;
        ((Integer) arguments1).intValue();
        // limit holds changed flags, not a count. Its lowest bit is forced on before
        // updateChangedFlags, so 2 becomes 3. defaults is passed through unchanged as the final
        // argument.
        int flags = ComposerUtils.updateChangedFlags(this.limit | 1);
        AbstractDecoder.IconTextChip(this.name, this.weight, this.size, this.modifier, this.style, this.consumed, composer, flags,
                this.defaults);
        return Unit.INSTANCE;
    }
}
