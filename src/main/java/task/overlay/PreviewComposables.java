/*
 * One Function2 class serves four composable preview bodies, chosen by variant. Each body wraps a
 * PreviewTaskOverlay, built around a different overlay state, and hands it to h_2.j with the
 * composer. The first argument is the Composer and the second is the changed mask. Every branch
 * either skips when nothing changed or builds a new overlay, and always returns Unit.
 */
package task.overlay;

import app.common2.Unit;

import app.data.EmptyList;

import composition.ComposerImpl;

import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.play_billing.h_2;

import kotlin.jvm.functions.Function2;

import overlaystate.InitialOverlayState;
import overlaystate.ItemsOverlayState;
import overlaystate.SecondaryOverlayState;

public final class PreviewComposables implements Function2 {

    public static final PreviewComposables COMPOSABLE_NULL = new PreviewComposables(0);
    public static final PreviewComposables COMPOSABLE_ONE = new PreviewComposables(1);
    public static final PreviewComposables COMPOSABLE_TWO = new PreviewComposables(2);
    public static final PreviewComposables COMPOSABLE_THREE = new PreviewComposables(3);
    /**
     * 0 selects the initial state, 1 the items state with an empty feed group, 2 the secondary
     * state, and any other value the default-constructed overlay.
     */
    public final int variant;

    public PreviewComposables(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object variant, Object value) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer)variant;
                // When the low two bits of the mask equal 2 and the composer allows skipping, the
                // previous output is kept: the group is skipped instead of rebuilding the overlay.
                if ((((Number)value).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                } else {
                    PreviewTaskOverlay overlay = new PreviewTaskOverlay(new InitialOverlayState(null, null));
                    h_2.j(overlay, null, composer, 0, 2);
                }

                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)variant;
                if ((((Number)value).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                } else {
                    PreviewTaskOverlay overlay = new PreviewTaskOverlay(new ItemsOverlayState(new FeedGroupCompanion(EmptyList.instance)));
                    h_2.j(overlay, null, composer, 0, 2);
                }

                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)variant;
                if ((((Number)value).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                } else {
                    PreviewTaskOverlay overlay = new PreviewTaskOverlay(new SecondaryOverlayState(null, null));
                    h_2.j(overlay, null, composer, 0, 2);
                }

                return Unit.INSTANCE;
            }
        }
        // Reached for variant 3 and for any value outside 0 to 2.
        Composer composer = (Composer)variant;
        if ((((Number)value).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
            ((ComposerImpl)composer).skipToGroupEnd();
        } else {
            PreviewTaskOverlay overlay = new PreviewTaskOverlay();
            h_2.j(overlay, null, composer, 0, 2);
        }

        return Unit.INSTANCE;
    }
}
