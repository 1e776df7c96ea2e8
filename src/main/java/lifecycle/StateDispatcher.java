package lifecycle;

import Ce.E_2;
import functions.Supplier;
import app.flow2.G0_2;
import states.FeatureGateKey;

public final class StateDispatcher implements Supplier {
    public final int mode;
    public final G0_2 stateFlow;

    public StateDispatcher(G0_2 stateFlow, int mode) {
        this.mode = mode;
        this.stateFlow = stateFlow;
    }

    /**
     * Pushes a state chosen by mode: 0 and 3 give CREATED, 1 gives STARTED, 2 gives RESUMED, and
     * any other value gives DESTROYED. Always returns E_2.a.
     */
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                FeatureGateKey state = FeatureGateKey.CREATED;
                this.stateFlow.k(null, state);
                return E_2.a;
            }
            case 1: {
                FeatureGateKey state = FeatureGateKey.STARTED;
                this.stateFlow.k(null, state);
                return E_2.a;
            }
            case 2: {
                FeatureGateKey state = FeatureGateKey.RESUMED;
                this.stateFlow.k(null, state);
                return E_2.a;
            }
            // Mode 3 also sets CREATED, exactly like mode 0.
            case 3: {
                FeatureGateKey state = FeatureGateKey.CREATED;
                this.stateFlow.k(null, state);
                return E_2.a;
            }
            default: {
                FeatureGateKey state = FeatureGateKey.DESTROYED;
                this.stateFlow.k(null, state);
                return E_2.a;
            }
        }
    }
}
