/*
 * Supplier that, when invoked, writes one lifecycle state into a MutableStateFlow and returns
 * Unit. The state is chosen by the mode fixed at construction.
 */
package lifecycle;

import kotlin.Unit;
import functions.Supplier;
import kotlinx.coroutines.flow.MutableStateFlow;
import states.FeatureGateKey;

public final class StateDispatcher implements Supplier {
    public final int mode;
    public final MutableStateFlow stateFlow;

    public StateDispatcher(MutableStateFlow stateFlow, int mode) {
        this.mode = mode;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Object invoke() {
        // The mapping is 0 and 3 to CREATED, 1 to STARTED, 2 to RESUMED, and any other value,
        // negatives included, to DESTROYED. For example, mode 7 sets DESTROYED. Every call writes
        // the state again, so repeated invocations write the same state each time.
        switch (this.mode) {
            case 0: {
                FeatureGateKey state = FeatureGateKey.CREATED;
                this.stateFlow.setValue(state);
                return Unit.INSTANCE;
            }
            case 1: {
                FeatureGateKey state = FeatureGateKey.STARTED;
                this.stateFlow.setValue(state);
                return Unit.INSTANCE;
            }
            case 2: {
                FeatureGateKey state = FeatureGateKey.RESUMED;
                this.stateFlow.setValue(state);
                return Unit.INSTANCE;
            }
            case 3: {
                FeatureGateKey state = FeatureGateKey.CREATED;
                this.stateFlow.setValue(state);
                return Unit.INSTANCE;
            }
            default: {
                FeatureGateKey state = FeatureGateKey.DESTROYED;
                this.stateFlow.setValue(state);
                return Unit.INSTANCE;
            }
        }
    }
}
