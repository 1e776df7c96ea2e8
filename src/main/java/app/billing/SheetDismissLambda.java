/*
 * Provides two composable bodies over one SubscriptionUpgradeComponent, with the choice made by
 * $arity. Case 0 shows a sheet through SheetHost and passes a remembered reference to the
 * component's dismiss() as its callback. The default case passes G1_2.e a remembered lambda that
 * wraps a new SheetDismissLambda with arity 0, so case 0's body runs inside it.
 */
package app.billing;

import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.measurement.G1_2;

import kotlin.jvm.functions.Function2;

import app.dorvotra.FunctionReferenceAdapter;

import functions.Supplier;

import app.actions.ViewModelAction;

import app.runtime.ComposerEmpty;
import app.runtime.ComposerImpl;

import app.colors.ColorUtils;

import app.lambdas.ComposableLambdas;

import app.sheet.SheetHost;

import kotlin.Unit;

public final class SheetDismissLambda implements Function2 {

    /**
     * A value of 0 selects the sheet body, and any other value selects the wrapping body.
     */
    public final int $arity;

    public final SubscriptionUpgradeComponent component;

    public SheetDismissLambda(SubscriptionUpgradeComponent upgradeComponent, int i) {
        this.$arity = i;
        this.component = upgradeComponent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$arity) {
            case 0: {
                Composer composer = (Composer) obj;
                ComposerImpl skippingComposer;
                // The body is skipped when the low two bits of the incoming Integer equal 2 and
                // the composer reports skipping. For example, 6 & 3 = 2 can skip, but 7 & 3 = 3
                // always recomposes.
                if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    SheetHost sheetHost = SheetHost.INSTANCE;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // The replace group opened here must be closed by the end(false) call below,
                    // which brackets the remembered callback.
                    composerImpl.startReplaceGroup(5004770);
                    SubscriptionUpgradeComponent upgradeComponent = this.component;
                    // changed returns true when a different component arrives, so the dismiss
                    // reference never points at a stale component.
                    boolean changed = composerImpl.changed(upgradeComponent);
                    Object remembered = composerImpl.rememberedValue();
                    // Remember a reference to dismiss() so the sheet keeps a stable callback.
                    if (changed || remembered == ComposerEmpty.INSTANCE) {
                        remembered = new FunctionReferenceAdapter(0, upgradeComponent, SubscriptionUpgradeComponent.class, "dismiss", "dismiss()V", 0, 3);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // The remembered object is cast to ViewModelAction and then to Supplier, so it
                    // has to implement both.
                    ViewModelAction viewModelAction = (ViewModelAction) remembered;
                    composerImpl.end(false);
                    sheetHost.showSheet(null, (Supplier) viewModelAction, null, composerImpl, 0, 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ComposerImpl skippingComposer;
                // This is the same skip test as case 0.
                if ((((Number) obj2).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
                    skippingComposer.skipToGroupEnd();
                } else {
                    // The inner lambda reuses this.component with arity 0, so both bodies work on
                    // the same component.
                    G1_2.e(null, null, null, ColorUtils.DEFAULT_COLORS, 0L, 0L, false, false, ComposableLambdas.rememberLambda(-28195157, new SheetDismissLambda(this.component, 0), composer), composer, 817892352, 375);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
