/*
 * Keeps a navigation state, its mapped value and a handle in step with a reducer and with
 * subscribers. dispatch runs the reducer on the current state and writes the result back into the
 * store. onNavStateChanged then recomputes the handle, publishes the mapped state through an
 * ObservableValue and calls the state listener, and onEvent runs last. All eight fields are typed
 * Any? and cast at each use, so a method works only when the fields hold the types it casts to;
 * map, unmap and post expect the store to be an UpdateScheduler.
 */
package app.billing

import app.coroutines.MainContext
import app.handle.NavigationHandle
import app.inject.DependencyProvider
import app.mapping.LongConverter
import app.mapping.LongMapping
import app.mapping.UpdateScheduler
import app.navigation.NavStateListener
import app.navstate.NavState
import app.observable.ObservableValues
import app.platform.PlatformContext
import app.providers.AuthService
import app.providers.ControllerProvider
import app.providers.PinnedControllerProvider
import app.queue.TaskQueue
import app.observable.ObservableValue
import com.google.firebase.messaging.s_2
import java.io.Serializable

class NavigationBinding : LongMapping {
    /**
     * Which constructor ran decides what every field holds, and a method used on fields of another
     * type fails with ClassCastException at its cast.
     */
    val reducer: Any?
    val onStateChanged: Any?
    val onEvent: Any?
    val handleFactory: Any?
    val observableState: Any?
    val store: Any?
    val stateMapper: Any?
    var handle: Any?

    constructor(
        store: Any?,
        stateMapper: Any?,
        reducer: Any?,
        onStateChanged: Serializable?,
        onEvent: Any?,
        handleFactory: Any?,
        observableState: Any?,
        handle: Any?
    ) {
        this.stateMapper = stateMapper
        this.reducer = reducer
        this.onStateChanged = onStateChanged
        this.onEvent = onEvent
        this.handleFactory = handleFactory
        this.observableState = observableState
        this.handle = handle
        this.store = store
    }

    /**
     * Like the other eight-argument constructors, this only assigns its arguments to fields in the
     * mapping below; nothing is mapped, computed or notified.
     */
    constructor(
        context: PlatformContext,
        mainContext: MainContext,
        grpcService: DependencyProvider,
        authService: AuthService,
        credentialsRepository: DependencyProvider,
        grokAnalytics: DependencyProvider,
        grokConfig: DependencyProvider,
        authInitialisationUseCase: DependencyProvider
    ) {
        this.store = context
        this.stateMapper = mainContext
        this.reducer = grpcService
        this.handle = authService
        this.onStateChanged = credentialsRepository
        this.onEvent = grokAnalytics
        this.handleFactory = grokConfig
        this.observableState = authInitialisationUseCase
    }

    constructor(
        mediaDownloader: DependencyProvider,
        generatedVideoDownloader: DependencyProvider,
        grokShareChooser: DependencyProvider,
        grokAnalytics: DependencyProvider,
        videoGenerationRepository: DependencyProvider,
        mediaLikeRepository: DependencyProvider,
        playbackController: DependencyProvider,
        ageGatingRepository: DependencyProvider
    ) {
        this.reducer = mediaDownloader
        this.onStateChanged = generatedVideoDownloader
        this.onEvent = grokShareChooser
        this.handleFactory = grokAnalytics
        this.observableState = videoGenerationRepository
        this.store = mediaLikeRepository
        this.stateMapper = playbackController
        this.handle = ageGatingRepository
    }

    constructor(
        pinnedConversationControllerProvider: PinnedControllerProvider,
        conversationControllerProvider: ControllerProvider,
        mediaControllerProvider: ControllerProvider,
        mediaDownloader: DependencyProvider,
        activeConversationState: DependencyProvider,
        mainContext: MainContext,
        tasksFeatures: DependencyProvider,
        permissionRequester: PlatformContext
    ) {
        this.handleFactory = pinnedConversationControllerProvider
        this.observableState = conversationControllerProvider
        this.handle = mediaControllerProvider
        this.reducer = mediaDownloader
        this.onStateChanged = activeConversationState
        this.stateMapper = mainContext
        this.onEvent = tasksFeatures
        this.store = permissionRequester
    }

    /**
     * Sets up live state: the observable starts with the mapped initial state, the first handle
     * comes from handleFactory, and the listener gets a null old state for the initial call.
     * Subscribers are not notified, because the loop in onNavStateChanged does not run here.
     */
    constructor(
        store: s_2,
        stateMapper: (Any?, Any?) -> Any?,
        reducer: (Any?, Any?) -> Any?,
        onStateChanged: NavStateListener,
        onEvent: (Any?, Any?, Any?) -> Any?,
        handleFactory: (Any?) -> Any?
    ) {
        this.store = store
        this.stateMapper = stateMapper
        this.reducer = reducer
        this.onStateChanged = onStateChanged
        this.onEvent = onEvent
        this.handleFactory = handleFactory
        this.observableState = ObservableValues.create(stateMapper.invoke(store.b as NavState, store.c()))
        val initialHandle = handleFactory.invoke(store.b as NavState) as NavigationHandle?
        this.handle = initialHandle
        onStateChanged.invoke(store.b as NavState, null, initialHandle != null)
    }

    /**
     * Converts through the converter of the store cast as UpdateScheduler; unmap uses invert, so
     * unmap(map(x)) gives x only when invert undoes convert.
     */
    override fun map(value: Long): Long {
        return (((this.store as UpdateScheduler).converter as LongConverter).convert(value))
    }

    override fun unmap(value: Long): Long {
        return (((this.store as UpdateScheduler).converter as LongConverter).invert(value))
    }

    /**
     * The store receives the new configurations and the new state before onNavStateChanged, so the
     * stateMapper's second argument is read after the update; onEvent runs after the listener with
     * the event, the new state and the previous one.
     */
    fun dispatch(event: Any) {
        val navStore = this.store as s_2
        val currentNav = navStore.b as NavState
        // The reducer must return a NavState; any other result fails the cast before the store is
        // touched.
        val newNavState = (this.reducer as (Any?, Any?) -> Any?).invoke(currentNav, event) as NavState
        navStore.g(newNavState.configurations())
        navStore.b = newNavState
        this.onNavStateChanged(newNavState, currentNav)
        (onEvent as (Any?, Any?, Any?) -> Any?).invoke(event, newNavState, currentNav)
    }

    /**
     * The pending count is raised before the block is queued, and flush is called directly
     * afterward.
     */
    fun post(block: (Any?) -> Any?) {
        val scheduler = this.store as UpdateScheduler
        scheduler.pendingCount++
        (scheduler.queue as TaskQueue).add(block)
        scheduler.flush()
    }

    /**
     * The handle is replaced on every call and may become null; the listener's third argument
     * reports whether it is non-null afterward.
     */
    fun onNavStateChanged(newState: NavState, oldState: NavState?) {
        this.handle = (this.handleFactory as (Any?) -> Any?).invoke(newState) as NavigationHandle?
        val observable = this.observableState as ObservableValue
        val mapped = (this.stateMapper as (Any?, Any?) -> Any?).invoke(newState, (this.store as s_2).c())
        val lock = observable.lock
        // Only the caller that starts notifying delivers values; later updates are picked up by its loop
        val alreadyNotifying = synchronized(lock) {
            observable.value = mapped
            val notifying = observable.isNotifying
            if (!notifying) {
                observable.isNotifying = true
            }
            notifying
        }

        // A caller that finds notification in progress skips delivery but still calls the listener
        // below, so its listener call can come before subscribers have seen its value.
        if (!alreadyNotifying) {
            while (true) {
                // Value and subscribers are read together under the lock, but callbacks run
                // outside it, so other callers can store newer values during delivery.
                val (currentValue, subscribers) = synchronized(observable.lock) {
                    observable.value to observable.subscribers
                }

                for ((subscriber, enabled) in subscribers) {
                    if (enabled as Boolean) {
                        (subscriber as (Any?) -> Any?).invoke(currentValue)
                    }
                }

                val finished = synchronized(observable.lock) {
                    // The check is by identity: if v1 was delivered while other callers stored v2
                    // and then v3, the next pass delivers only v3, and an equal but distinct
                    // object still causes another pass.
                    if (currentValue === observable.value) {
                        observable.isNotifying = false
                        true
                    } else {
                        false
                    }
                }
                if (finished) {
                    break
                }
            }
        }

        (this.onStateChanged as NavStateListener).invoke(newState, oldState, this.handle != null)
    }
}
