/*
 * Supplies two related Compose content blocks, chosen by kind, that share a visibility flag and
 * the state object. Kind 1 (any value other than 0) calls G1_2.f with the background color,
 * ComposableLambdas.lambda1 and a nested instance of this class with kind 0, wrapped through
 * LambdaFactory.remember. That nested kind 0 block shows an action button only while the flag is
 * false, with a click callback built from the state object. Both kinds do no work when the
 * composer reports that nothing changed.
 */
package app.settings2;

import androidx.compose.runtime.Composer;

import buttons.ActionButton;

import com.google.android.gms.internal.measurement.G1_2;

import kotlin.Unit;

import functions.Supplier;

import graphics.ColorUtils;

import kotlin.jvm.functions.Function2;

import lambdas.LambdaFactory;

import runtime.ComposerEmpty;
import runtime.ComposerImpl;

public final class ConditionalContent implements Function2 {
    public final int kind;

    public ConditionalContent(boolean z, GrokComponent grokComponent, int i) {
        this.kind = i;
        this.visible = z;
        this.state = grokComponent;
    }
    public final boolean visible;
    public final GrokComponent state;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The body runs unless the two low bits of the flags equal 2 and the composer is
                // skipping; for example, flags 2 while skipping jump to the group end, while flags
                // 3 or a non-skipping composer render again.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).isSkipping()) {
                    // When visible is true nothing is emitted at all, not even the replace group
                    // below.
                    if (!this.visible) {
                        ActionButton actionButton = ActionButton.INSTANCE;
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        // The replace group opened here must be closed by endGroup before the
                        // button is emitted, so the remembered callback keeps its own slot.
                        composerImpl.startReplaceGroup(5004770);
                        GrokComponent grokComponent = this.state;
                        boolean changed = composerImpl.changed(grokComponent);
                        Object remembered = composerImpl.rememberedValue();
                        // remember the click callback until the state object changes
                        if (changed || remembered == ComposerEmpty.EMPTY) {
                            remembered = new FocusSelector(grokComponent, 6);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        // The same FocusSelector instance is reused across recompositions while
                        // the state object is unchanged, so the button is not handed a new
                        // callback on each run.
                        Supplier onClick = (Supplier) remembered;
                        composerImpl.endGroup(false);
                        actionButton.Content(null, onClick, null, composerImpl, 0, 3);
                    }
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).isSkipping()) {
                    long color = ColorUtils.backgroundColor;
                    GrokComponent grokComponent2 = this.state;
                    // A fresh kind 0 instance is built on each run from the current flag and state
                    // and handed to LambdaFactory.remember with a fixed key before becoming the
                    // first argument.
                    G1_2.f(LambdaFactory.remember(1105581011, new ConditionalContent(this.visible, grokComponent2, 0), composer2), null, ComposableLambdas.lambda1, null, null, color, 0L, 0L, false, false, composer2, 196998, 0, 2010);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
