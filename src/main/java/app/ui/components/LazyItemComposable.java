/*
 * Item content for a lazy list. For index i, it looks up the PersonalityId at entries[i] and
 * renders a PersonalityCard whose action, a remembered ClickLambda, carries onClick and that id.
 * invoke takes scope, index, Composer and changed flags, and skips when the runtime says neither
 * input changed.
 */
package app.ui.components;

import kotlin.Unit;

import functions.ComposableFunction4;
import functions.Supplier;

import runtime.ComposerEmpty;
import runtime.ComposerImpl;

import androidx.compose.runtime.Composer;

import app.grok.voice.PersonalityId;
import app.task.ui.ClickLambda;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazyItemComposable implements ComposableFunction4
{
    public final List entries;
    public final boolean enabled;
    public final Function1 onClick;

    public LazyItemComposable(List entries, boolean enabled, Function1 onClick)
    {
        this.entries = entries;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4)
    {
        androidx.compose.foundation.lazy.a_2 scope = (androidx.compose.foundation.lazy.a_2)arg1;
        int i = ((Number)arg2).intValue();
        Composer composer = (Composer)arg3;
        int changedFlags = ((Number)arg4).intValue();
        // Fills in missing change bits: if bits 1-2 are unset, it asks whether the scope changed
        // (4) or not (2); likewise for bits 4-5 with the index (32 or 16).
        int var6 = ((changedFlags & 6) != 0) ? changedFlags : (changedFlags |
                ((((ComposerImpl)composer).changed(scope)) ? 4 : 2));
        if ((changedFlags & 48) == 0) {
            var6 |= ((ComposerImpl)composer).changedInt(i) ? 32 : 16;
        }

        // Example: changedFlags 0 with neither input changed gives 2|16 = 18, and 18 & 147 = 18,
        // which is not 146, so the body may run.
        boolean flag1 = (var6 & 147) != 146;
        int flag1_i = (var6 & 1);
        ComposerImpl impl = (ComposerImpl)composer;
        boolean shouldCompose = impl.shouldExecute(flag1_i, flag1);
        if (!shouldCompose) {
            impl.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        // i must be a valid index into entries, or get throws.
        PersonalityId id = (PersonalityId)this.entries.get(i);
        impl.startReplaceGroup(757237718);
        boolean enabled = this.enabled;
        impl.startReplaceGroup(-1633490746);
        // Uses | so both changed checks run on every pass, keeping the sequence of calls the same
        // whatever the first one returns.
        boolean changed = (impl.changed(this.onClick) | impl.changed(id));
        Object rememberedValue = impl.rememberedValue();
        if (changed || rememberedValue == ComposerEmpty.EMPTY) {
            rememberedValue = new ClickLambda(4, this.onClick, id);
            impl.updateRememberedValue(rememberedValue);
        }

        Supplier lambda = (Supplier)rememberedValue;
        // The two end(false) calls close the inner and outer replace groups in the reverse of
        // their start order.
        impl.end(false);
        VoicePersonalityUi.PersonalityCard(id, enabled, lambda, null, impl, 0);
        impl.end(false);
        return Unit.INSTANCE;
    }
}
