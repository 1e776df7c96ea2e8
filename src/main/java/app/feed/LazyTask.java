/*
 * Builds one of three results from an ImageFeedNetworkController each time invoke runs: a flow
 * keyed on permission state, a debounced combination of the controller's sources, or a launched
 * retry job. The variant set at construction decides which, and nothing is cached, so every call
 * builds a fresh flow or starts a new job.
 */
package app.feed;

import kotlin.jvm.functions.Function0;

import app.media.PagerLambda;
import app.media.Query;
import app.settings.MappedFlow;
import app.grok.voice.Transformer;
import com.google.android.gms.internal.measurement.D1_2;
import flow.util.FlowOperator;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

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
                // Context changes are debounced by 500 ms and mapped twice, then paired with the
                // transformed data-store state; each new permission-state value cancels the
                // previous transform block and starts a new one.
                return FlowKt.transformLatest(new Query(this.controller.getPermissionState(), 3), new CombineFlowContinuation(null, new MappedFlow(new MappedFlow(D1_2.n0(FlowKt.debounce(new Query(this.controller.getContext().getChanges(), 4), 500L)), 2), 3), new MappedFlow(new Transformer(this.controller.getDataStore().getStateFlow(), 1), 4)));
            case 1:
                // Data-store state, context changes and permission state are combined, then
                // debounced by 250 ms, so values arriving less than 250 ms apart yield only the
                // last combination.
                return FlowKt.transformLatest(D1_2.n0(FlowKt.debounce(new FlowOperator(5, new Flow[]{this.controller.getDataStore().getStateFlow(), new Query(this.controller.getContext().getChanges(), 5), this.controller.getPermissionState()}, StateFactory.INSTANCE), 250L)), (kotlin.jvm.functions.Function3) new PagerLambda(this.controller, null, 4));
            default:
                return app.context.CoroutineScopes.launch(this.controller.getScope(), null, null, new DelayedRetryContinuation(this.controller, null), 3);
        }
    }
}
