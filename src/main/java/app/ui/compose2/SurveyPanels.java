/*
 * Draws a FeedbackAnalytics snapshot as a Compose panel. There are two entry points:
 * renderPanelForState converts a CacheHolder through CacheUtils.remember and delegates to
 * renderPanel. renderPanel builds the remembered tint filter, the optional click handler and the
 * size fallback, then emits a Box. Both follow the same restartable pattern: fill in unknown
 * change bits by asking the composer, skip when nothing changed, resolve defaults, then register a
 * restart callback that holds the resolved arguments.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose.clickable.ClickableModifiers;
import app.compose.color.ColorFilterHolder;
import app.compose.color.ColorUtils;
import app.compose.geometry.SizeUtils;
import app.compose.layout.BoxMeasurePolicy;
import app.compose.modifier.ModifierBuilder;
import app.compose.painter.CacheHolder;
import app.compose.painter.CacheUtils;
import app.compose.runtime.ComposeScopeUpdate;
import app.compose.runtime.ComposerEmpty;
import app.compose.runtime.ComposerImpl;
import app.layout.ComposeDefaults;
import app.compose.theme.ThemeDefaults;
import app.feedback.FeedbackAnalytics;
import conversation.DualLambda;
import app.compose.color.TintFilter;

import kotlin.jvm.functions.Function1;

public abstract class SurveyPanels {
    /**
     * Built once in the static initializer and shared by every call; renderPanel uses it as the
     * fallback size modifier.
     */
    public static final Modifier defaultModifier;

    static {
        Modifier modifier2 = ModifierBuilder.instance;
        defaultModifier = androidx.compose.foundation.layout.d_2.l(modifier2, ThemeDefaults.padding);
    }

    /**
     * changedFlags holds bit 0 plus one three-bit slot per argument in order: snapshot 2/4, label
     * 16/32, modifier 128/256, colour 1024/2048. In each slot the lower value means unchanged and
     * the higher means changed. defaultFlags bit 4 defaults the modifier to the bare
     * ModifierBuilder.instance. Bit 8 defaults the colour to the current LocalContentColor.
     */
    public static final void renderPanel(FeedbackAnalytics snapshot, String label, Modifier modifier, long color, Composer composer, int changedFlags, int defaultFlags) {
        int flags;
        Modifier effectiveModifier;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2142239481);
        // A slot the caller left at 0 is unknown, so the composer is asked: 4 if snapshot changed,
        // 2 if not. Slots the caller already filled are kept as given.
        if ((changedFlags & 6) == 0) {
            flags = changedFlags | (composerImpl.changedInstance(snapshot) ? 4 : 2);
        } else {
            flags = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            flags |= composerImpl.changed(label) ? 32 : 16;
        }
        // A defaulted modifier gets 384 without asking the composer. 384 contains the 128 bit the
        // skip mask checks, so a defaulted modifier never blocks skipping on its own.
        if ((defaultFlags & 4) != 0) {
            flags |= 384;
            effectiveModifier = modifier;
        } else if ((changedFlags & 384) == 0) {
            effectiveModifier = modifier;
            flags |= composerImpl.changed(effectiveModifier) ? 256 : 128;
        } else {
            effectiveModifier = modifier;
        }
        if ((changedFlags & 3072) == 0) {
            // A defaulted colour is recorded as 1024 (unchanged) without calling changed.
            flags |= ((defaultFlags & 8) == 0 && composerImpl.changed(color)) ? 2048 : 1024;
        }
        // 1171 masks bit 0 and the lower bit of each slot, and 1170 is all four slots reading
        // unchanged with bit 0 clear. Example: snapshot 2, label 16, modifier 128, colour 1024 sum
        // to 1170, so the body may be skipped. Any changed slot or a forced bit 0 makes it run.
        if (composerImpl.shouldExecute(flags & 1, (flags & 1171) != 1170)) {
            composerImpl.startDefaults();
            Modifier sizeModifier = ModifierBuilder.instance;
            // Defaults are resolved only when bit 0 is clear or the composer reports skipping.
            // Otherwise the defaults group is skipped and the passed modifier and colour are used
            // as given.
            if ((changedFlags & 1) == 0 || composerImpl.isSkipping()) {
                if ((defaultFlags & 4) != 0) {
                    effectiveModifier = sizeModifier;
                }
                if ((defaultFlags & 8) != 0) {
                    color = ((ColorUtils) composerImpl.consume(LocalContentColor.local)).value;
                    // -7169 is ~7168. It clears the colour slot's three bits (1024, 2048 and
                    // 4096), so the remember check below asks the composer about the resolved
                    // colour.
                    flags &= -7169;
                }
            } else {
                composerImpl.skipToGroupEnd();
                if ((defaultFlags & 8) != 0) {
                    flags &= -7169;
                }
            }
            composerImpl.endDefaults();
            // Trace: with the colour slot cleared to 0, 0^3072 = 3072 > 2048, so changed(color) is
            // called. With 1024, 1024^3072 = 2048 and 1024 is not 2048, so the result is false
            // with no call. With 2048, the second test is true directly.
            boolean colorChanged = (((flags & 7168) ^ 3072) > 2048 && composerImpl.changed(color)) || (flags & 3072) == 2048;
            Object remembered = composerImpl.rememberedValue();
            if (colorChanged || remembered == ComposerEmpty.instance) {
                // No filter is built when color equals ColorUtils.unspecified; null is remembered
                // instead and stays until the colour changes.
                remembered = ColorUtils.isEqual(color, ColorUtils.unspecified) ? null : new TintFilter(color, 5);
                composerImpl.updateRememberedValue(remembered);
            }
            ColorFilterHolder colorFilterHolder = (ColorFilterHolder) remembered;
            Modifier labelModifier;
            // Each branch opens its own replaceable group under a distinct key. Switching between
            // a null and a non-null label therefore never reuses the other branch's remembered
            // handler.
            if (label != null) {
                composerImpl.startReplaceableGroup(-536990979);
                // The handler is rebuilt only when the label slot reads 32 (changed) or nothing
                // has been remembered yet.
                boolean labelChanged = (flags & 112) == 32;
                Object rememberedHandler = composerImpl.rememberedValue();
                if (labelChanged || rememberedHandler == ComposerEmpty.instance) {
                    rememberedHandler = new LabelClickHandler(label, 0);
                    composerImpl.updateRememberedValue(rememberedHandler);
                }
                // Built on the bare ModifierBuilder.instance before sizeModifier may be reassigned
                // below, so the click modifier never includes defaultModifier.
                labelModifier = ClickableModifiers.clickable(sizeModifier, false, (Function1) rememberedHandler);
                composerImpl.endReplaceableGroup(false);
            } else {
                composerImpl.startReplaceableGroup(-536832197);
                composerImpl.endReplaceableGroup(false);
                labelModifier = sizeModifier;
            }
            // Unspecified or fully infinite intrinsic size falls back to the default size modifier
            long size = snapshot.getSize();
            if (!SizeUtils.isEqual(size, 9205357640488583168L)) {
                long currentSize = snapshot.getSize();
                // The size packs two floats into one long, the first in the high 32 bits and the
                // second in the low 32. Both must be infinite for the fallback; with only one
                // infinite, sizeModifier stays the bare modifier.
                if (Float.isInfinite(Float.intBitsToFloat((int) (currentSize >> 32))) && Float.isInfinite(Float.intBitsToFloat((int) (currentSize & 4294967295L)))) {
                    sizeModifier = defaultModifier;
                }
            } else {
                sizeModifier = defaultModifier;
            }
            // The chain runs in this order: the caller's modifier, sizeModifier, the step drawing
            // snapshot with the remembered colour filter, then the click modifier. The Box
            // receives a change mask of 0.
            BoxMeasurePolicy.Box(androidx.compose.ui.draw.a_2.d(effectiveModifier.q(sizeModifier), snapshot, null, ComposeDefaults.contentScale, 0.0f, colorFilterHolder, 22).q(labelModifier), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when no restart is needed, and then no callback is stored.
        ComposeScopeUpdate scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The callback captures the modifier and colour as resolved in this run, together with
            // the caller's original masks.
            scope.updateScope = new DualLambda(snapshot, label, effectiveModifier, color, changedFlags, defaultFlags, 1);
        }
    }

    /**
     * Resolves the same modifier and colour defaults as renderPanel, converts attribute through
     * CacheUtils.remember, then calls renderPanel with nothing left to default. Its restart
     * callback is a kind-0 RatingBlockRenderer.
     */
    public static final void renderPanelForState(CacheHolder attribute, String label, Modifier modifier, long color, Composer composer, int changedFlags, int defaultFlags) {
        int flags;
        Modifier effectiveModifier;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-126890956);
        // Unlike renderPanel, which tests its first argument with changedInstance, this function
        // uses changed.
        if ((changedFlags & 6) == 0) {
            flags = changedFlags | (composerImpl.changed(attribute) ? 4 : 2);
        } else {
            flags = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            flags |= composerImpl.changed(label) ? 32 : 16;
        }
        if ((defaultFlags & 4) != 0) {
            flags |= 384;
            effectiveModifier = modifier;
        } else if ((changedFlags & 384) == 0) {
            effectiveModifier = modifier;
            flags |= composerImpl.changed(effectiveModifier) ? 256 : 128;
        } else {
            effectiveModifier = modifier;
        }
        if ((changedFlags & 3072) == 0) {
            flags |= ((defaultFlags & 8) == 0 && composerImpl.changed(color)) ? 2048 : 1024;
        }
        // Same skip test as renderPanel: all four slots unchanged with bit 0 clear skips the body.
        if (composerImpl.shouldExecute(flags & 1, (flags & 1171) != 1170)) {
            composerImpl.startDefaults();
            if ((changedFlags & 1) == 0 || composerImpl.isSkipping()) {
                if ((defaultFlags & 4) != 0) {
                    effectiveModifier = ModifierBuilder.instance;
                }
                if ((defaultFlags & 8) != 0) {
                    color = ((ColorUtils) composerImpl.consume(LocalContentColor.local)).value;
                    flags &= -7169;
                }
            } else {
                // This path runs when a restart sets bit 0. RatingBlockRenderer passes back the
                // modifier and colour resolved on the earlier run, so no default is lost here.
                composerImpl.skipToGroupEnd();
                if ((defaultFlags & 8) != 0) {
                    flags &= -7169;
                }
            }
            composerImpl.endDefaults();
            // The label (112), modifier (896) and colour (7168) slots are copied. The first slot
            // is set to a fixed 8 instead of the bits computed for attribute, because the value
            // passed is CacheUtils.remember's result. Bit 0 is dropped and the default mask is 0.
            // Example: flags 1170 gives 16|128|1024|8 = 1176.
            renderPanel(CacheUtils.remember(attribute, composerImpl), label, effectiveModifier, color, composerImpl, (flags & 112) | 8 | (flags & 896) | (flags & 7168), 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ComposeScopeUpdate scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // On restart this instance calls renderPanelForState again with the captured
            // attribute, the resolved modifier and colour, and changedFlags with bit 0 set.
            scope.updateScope = new RatingBlockRenderer(attribute, label, effectiveModifier, color, changedFlags, defaultFlags);
        }
    }
}
