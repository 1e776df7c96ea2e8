/*
 * Tracks access to local gallery images. The constructor creates the gallery state flow and a
 * supervised scope, then launches PermissionObserverAction in that scope. dispose unregisters the
 * image source's observer only when started is true, then cancels the scope.
 * resolvePermissionState turns the current runtime permissions into ALWAYS_GRANTED, LIMITED or
 * DENIED, with separate checks by platform version.
 */
package app.feed;

import android.content.Context;
import android.os.Build;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import app.analytics2.Analytics;
import app.image.feed.LocalGalleryState;
import app.image.feed.PermissionState2;
import app.imagegen.LocalImageSource;
import app.lifecycle.cleanup.Disposable;
import app.permission.LocalPermissions;
import app.ui2.Dispatcher;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PermissionObserver implements Disposable {
    public final Context appContext;
    public final Dispatcher dispatcher;
    /**
     * No replay and no buffer with SUSPEND: an emit suspends until every current subscriber takes
     * the value, and a value emitted with no subscribers is dropped.
     */
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    public final Analytics listener;
    public final CoroutineScope scope;
    /**
     * Starts false; dispose reads it to decide whether the image source has an observer to
     * unregister.
     */
    public final AtomicBoolean started;
    public final MutableStateFlow<LocalGalleryState> state;
    public final LocalImageSource resource;

    public PermissionObserver(Dispatcher dispatcher, Context context, CoroutineDispatcher contextElement, LocalImageSource localImageSource, Analytics analytics) {
        this.dispatcher = dispatcher;
        this.appContext = context;
        this.resource = localImageSource;
        this.listener = analytics;
        this.state = StateFlowKt.MutableStateFlow(new LocalGalleryState());
        // SupervisorJob keeps one failing child coroutine from cancelling the others in this
        // scope.
        this.scope = CoroutineScopeKt.CoroutineScope(contextElement.plus(SupervisorKt.SupervisorJob(null)));
        this.started = new AtomicBoolean(false);
        // Launched only after every field is assigned, because the action receives this object.
        app.context.CoroutineScopes.launch(this.scope, null, null, (s, c) -> new PermissionObserverAction(this).run(c), 3);
    }

    @Override // app.lifecycle.cleanup.Disposable
    public final void dispose() {
        if (this.started.get()) {
            this.resource.unregisterObserver();
        }
        // Runs on every dispose, whether or not started was set, and cancels the launched action
        // with the scope.
        CoroutineScopeKt.cancel(this.scope, null);
    }

    public final PermissionState2 resolvePermissionState() {
        // Below API 34 every entry in LocalPermissions.granted must pass; an empty list gives
        // ALWAYS_GRANTED.
        if (Build.VERSION.SDK_INT < 34) {
            Iterator<?> it = LocalPermissions.granted.iterator();
            while (true) {
                if (!it.hasNext()) {
                    return PermissionState2.ALWAYS_GRANTED;
                }
                // Zero is PackageManager.PERMISSION_GRANTED; the first entry with any other result
                // ends the loop.
                if (androidx.core.content.ContextCompat.checkSelfPermission(this.appContext, (String) it.next()) != 0) {
                    return PermissionState2.DENIED;
                }
            }
        } else {
            // From API 34 full image access wins, user-selected access alone is LIMITED, neither
            // is DENIED.
            boolean z = androidx.core.content.ContextCompat.checkSelfPermission(this.appContext, "android.permission.READ_MEDIA_IMAGES") == 0;
            boolean z2 = androidx.core.content.ContextCompat.checkSelfPermission(this.appContext, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0;
            // Example: images denied but user-selected granted gives z false and z2 true, so
            // LIMITED.
            return z ? PermissionState2.ALWAYS_GRANTED : z2 ? PermissionState2.LIMITED : PermissionState2.DENIED;
        }
    }
}
