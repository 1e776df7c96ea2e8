package app.feed;

import kotlin.jvm.functions.Function0;

import app.media.PagerLambda;
import app.media.Query;
import app.settings.MappedFlow;
import app.grok.voice.Transformer;
import com.google.android.gms.internal.measurement.D1_2;
import flow.util.FlowOperator;

/**
 * Variant selects what invoke builds, and each call builds a new one without caching.
 */
public final class LazyTask implements Function0 {
    public final int variant;
    public final ImageFeedNetworkController controller;

    public LazyTask(ImageFeedNetworkController imageFeedNetworkController, int i) {
        this.variant = i;
        this.controller = imageFeedNetworkController;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Context changes go through a 500L stage here, against 250L in variant 1.
                return qf.x_2.z(new Query(this.controller.permissionState, 3), new CombineFlowContinuation(null, new MappedFlow(new MappedFlow(D1_2.n0(E1.c_2.D(new Query(this.controller.context.changes, 4), 500L)), 2), 3), new MappedFlow(new Transformer(this.controller.dataStore.stateFlow, 1), 4)));
            case 1:
                return qf.x_2.z(D1_2.n0(E1.c_2.D(new FlowOperator(5, new qf.h_2[]{this.controller.dataStore.stateFlow, new Query(this.controller.context.changes, 5), this.controller.permissionState}, StateFactory.INSTANCE), 250L)), new PagerLambda(this.controller, null, 4));
            default:
                // Any other variant launches DelayedRetryContinuation in the controller scope and
                // returns the launch result.
                return app.context.D_2.B(this.controller.scope, null, null, new DelayedRetryContinuation(this.controller, null), 3);
        }
    }
}
