/*
 * Builds, once at class load, a ComposableLambda around TaskOverlayScreen.INSTANCE and keeps it in
 * a static field, so callers reuse one instance instead of allocating it per composition.
 */
package task.overlay;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableSingletons {

    public static final ComposableLambda cachedLambda;

    static {
        // Only this lambda, keyed -1484115343, ends up in cachedLambda. The lambdas built after it
        // wrap the shared PreviewComposables instances.
        ComposableLambda composableLambda0 =
                new ComposableLambda(-1484115343, TaskOverlayScreen.INSTANCE, false);
        PreviewComposables previewComposable3 = PreviewComposables.COMPOSABLE_THREE;
        ComposableLambda composableLambda1 = new ComposableLambda(1368649204, previewComposable3, false);
        PreviewComposables previewComposable1 = PreviewComposables.COMPOSABLE_ONE;
        ComposableLambda composableLambda2 = new ComposableLambda(-657652249, previewComposable1, false);
        PreviewComposables previewComposable0 = PreviewComposables.COMPOSABLE_NULL;
        ComposableLambda composableLambda3 = new ComposableLambda(-1053087338, previewComposable0, false);
        PreviewComposables previewComposable2 = PreviewComposables.COMPOSABLE_TWO;
        ComposableLambda composableLambda4 = new ComposableLambda(-78145694, previewComposable2, false);
        cachedLambda = composableLambda0;
    }
}
