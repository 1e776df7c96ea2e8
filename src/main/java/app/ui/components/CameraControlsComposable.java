/*
 * Draws one of two camera control pieces chosen by kind. Kind 0 comes from the Supplier
 * constructor and renders a single icon button whose action wraps that Supplier. Kind 1 comes from
 * the ZoomState constructor and renders one ZoomButton per entry in ZoomControls.options, all
 * sharing the same ZoomState and enabled flag. invoke takes a Composer and a changed-flags int,
 * and skips its body when the runtime reports that nothing changed. value holds either the
 * Supplier or the ZoomState, so its cast in invoke has to match kind.
 */
package app.ui.components;

import kotlin.Unit;

import platform.DarkThemeLocal;

import shape.AgeVerificationUiStateCompanion;
import shape.ActionBinding;

import app.ui.ActionDispatcher;
import app.ui.compose2.ZoomControls;
import app.ui.compose2.SemanticsIndexLambda;
import app.ui.compose2.ZoomState;
import app.theme.DarkModeKey;
import app.theme.ThemeMode;
import app.theme2.SpinnerTheme;
import app.theme2.SpinnerThemeLocal;
import app.theme2.SpinnerThemeProvider;
import app.chat3.ChatUiKt;
import app.util.AppUtils;

import ai.x.grok.R;

import graphics.ColorUtils;
import semantics.ClickableModifiers;
import modifiers.PermissionUtils;

import functions.Supplier;

import icons.IconResource;

import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.LocalShapeKey;

import nodes.ModifierBuilder;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.measurement.B2_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CameraControlsComposable implements Function2
{
    public final int kind;
    /**
     * Supplier for kind 0, ZoomState for kind 1; invoke casts it without checking, so value and
     * kind must stay paired as the constructors set them.
     */
    public final Object value;
    public final boolean enabled;

    public CameraControlsComposable(boolean enabled, Supplier onClick)
    {
        this.kind = 0;
        this.enabled = enabled;
        this.value = onClick;
    }

    public CameraControlsComposable(ZoomState slot_table_reader, boolean enabled)
    {
        this.kind = 1;
        this.value = slot_table_reader;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)p0;
                // Low two bits equal to 2 mean the caller reported no changes; only then, and only
                // while the composer is skipping, is the body skipped.
                if ((((Number)p1).intValue() & 3) == 2) {
                    ComposerImpl impl = (ComposerImpl)composer;
                    if (impl.getSkipping()) {
                        impl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }

                IconResource icon = new IconResource(R.drawable.ic_vector_grok_refresh, false);
                String label = ChatUiKt.getStringRes(composer, R.string.grok_voice_input_camera_flip);
                long themeSurfaceColor = VoiceInputComposables.themeSurfaceColor(composer);
                ModifierBuilder builder = ModifierBuilder.INSTANCE;
                AgeVerificationUiStateCompanion xVar = ActionBinding.DEFAULT;
                Modifier applyGraphicsLayer = ChatUiKt.applyGraphicsLayer(builder, xVar);
                // Passes the graphics-layer modifier, AlphaDefaults.disabledAlpha and the same
                // xVar binding to a_2.b; the result is the base for the border below.
                Modifier alphaModifier = androidx.compose.foundation.a_2.b(applyGraphicsLayer, AlphaDefaults.disabledAlpha, xVar);
                float offset = 0;
                LocalShapeKey shapeKey = SpinnerThemeLocal.shapeKey;
                ComposerImpl impl2 = (ComposerImpl)composer;
                // Theme lookup order: a SpinnerTheme provided under shapeKey wins; otherwise the
                // provider builds one from a ThemeMode.
                SpinnerTheme spinnerTheme = (SpinnerTheme)impl2.consume(shapeKey);
                SpinnerTheme theme;
                if (spinnerTheme != null) {
                    theme = spinnerTheme;
                } else {
                    SpinnerThemeProvider provider = (SpinnerThemeProvider)impl2.consume(SpinnerThemeLocal.themeKey);
                    ThemeMode themeMode = (ThemeMode)impl2.consume(DarkModeKey.key);
                    ThemeMode mode;
                    // When no ThemeMode is provided, the mode is derived from DarkThemeLocal and
                    // then B2_2.B; only the LIGHTS_OUT branch yields a mode other than STANDARD.
                    if (themeMode != null) {
                        mode = themeMode;
                    } else {
                        impl2.startReplaceGroup(1295570122);
                        boolean booleanValue = (Boolean)impl2.consume(DarkThemeLocal.key);
                        impl2.end(false);
                        if (booleanValue) {
                            mode = ThemeMode.STANDARD;
                        } else if (B2_2.B(impl2, 1295571704, impl2, false)) {
                            mode = ThemeMode.LIGHTS_OUT;
                        } else {
                            mode = ThemeMode.STANDARD;
                        }
                    }
                    theme = provider.provide(mode, impl2);
                }

                // The border color is the resolved theme color with its alpha replaced by 0.3.
                long color = ColorUtils.copyWithAlpha(0.3f, theme.color);
                Modifier borderModifier = PermissionUtils.border(alphaModifier, offset, color, xVar);
                boolean enabled = this.enabled;
                // Remembers an ActionDispatcher around the supplier, so one action object is
                // reused across recompositions; it is rebuilt only when changed(supplier) reports
                // a different supplier or the slot is still EMPTY on first composition.
                impl2.startReplaceGroup(5004770);
                Supplier supplier = (Supplier)this.value;
                boolean changed = impl2.changed(supplier);
                Object rememberedValue = impl2.rememberedValue();
                if (changed || rememberedValue == ComposerEmpty.EMPTY) {
                    rememberedValue = new ActionDispatcher(10, supplier);
                    impl2.updateRememberedValue(rememberedValue);
                }

                Supplier lambda = (Supplier)rememberedValue;
                impl2.end(false);
                Modifier clickableModifier = androidx.compose.foundation.a_2.f(borderModifier, enabled, null, null, lambda, 14);
                Modifier paddedModifier = androidx.compose.foundation.layout.c_2.k(clickableModifier, 8);
                Modifier sizedModifier = androidx.compose.foundation.layout.d_2.l(paddedModifier, 24);
                float alpha = 1.0f;
                // Last step of the modifier chain: alpha 1.0 when enabled and 0.4 when not, so a
                // disabled button is drawn at 0.4.
                float alphaVal = (this.enabled ? alpha : 0.4f);
                Modifier finalModifier = PermissionUtils.alpha(sizedModifier, alphaVal);
                // The icon takes its tint from VoiceInputComposables.themeSurfaceColor, and its
                // label comes from the camera flip string resource.
                AppUtils.TintedIcon(icon, label, finalModifier, themeSurfaceColor, false, impl2, 0, 16);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer)p0;
                int flags = ((Number)p1).intValue();
                // shouldExecute receives bit 0 of the flags and whether the low two bits differ
                // from 2; when it returns false, the whole row is skipped.
                boolean flag1 = (flags & 3) != 2;
                int flag1_i = flags & 1;
                ComposerImpl impl3 = (ComposerImpl)composer2;
                boolean shouldCompose = impl3.shouldExecute(flag1_i, flag1);
                if (!shouldCompose) {
                    impl3.skipToGroupEnd();
                    return Unit.INSTANCE;
                }

                // Buttons are emitted in index order, and each iteration reads one remembered
                // slot. The lambda stored for index i is kept while changedInt(i) sees the same
                // value there, and is rebuilt otherwise.
                int btnCount = ZoomControls.options.count;
                for (int i = 0; i < btnCount; ++i) {
                    int zoomRes = ZoomControls.options.resourceAt(i);
                    ModifierBuilder mb = ModifierBuilder.INSTANCE;
                    boolean changed = impl3.changedInt(i);
                    Object index = impl3.rememberedValue();
                    if (changed || index == ComposerEmpty.EMPTY) {
                        index = new SemanticsIndexLambda(i, 2);
                        impl3.updateRememberedValue(index);
                    }

                    Modifier tapMod = ClickableModifiers.applySemantics(mb, false, (Function1) index);
                    // All buttons share the one ZoomState and enabled flag; only the resource and
                    // the semantics lambda vary per index.
                    ZoomState state = (ZoomState)this.value;
                    boolean enabled = this.enabled;
                    ZoomControls.ZoomButton(tapMod, state, zoomRes, enabled, impl3, 0);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
