/*
 * Runs one of seventeen small jobs, picked by an integer kind fixed at construction, on two
 * untyped slots that each branch casts to the types it expects. The jobs include finishing trigger
 * registration, saving or clearing conditional properties, queueing runnables, driving item change
 * animations, passing a future's outcome to a chained future, delivering billing replies, setting
 * up a messenger connection, and handling API connection results and errors. A kind with no branch
 * falls through to a default that submits the payload to a task queue. Nothing is checked until
 * run executes, so each creator must pair a kind with payload and target objects of the right
 * runtime types.
 */
package app.tasks2

import app.analytics.CancelledState
import app.analytics.ConditionalProperty
import app.analytics.ConfigurationHandler
import app.analytics.EventTask
import app.analytics.FetchTaskManager
import app.analytics.MeasurementContext
import app.analytics.ServiceConnector
import app.analytics.TaskDispatcher
import app.analytics.TriggerInfo
import app.analytics.UserAttributeParcel
import app.availability.AvailabilityHelper
import app.availability.ConnectionStatus
import app.availability.PackageChecks
import app.billing.BillingConnection
import app.billing.BillingOutcome
import app.billing.BillingOutcomes
import app.billing.BillingReply
import app.bridge.ServiceBridge
import app.callbacks.CallbackHolder
import app.chat.ui.ChangeAnimationListener
import app.chat.ui.ChangeRecord
import app.chat.ui.FadeItemAnimator
import app.clients.ServiceClient
import app.common.AccountAccessor
import app.common.Checks
import app.common.ErrorMessages
import app.concurrent.FailureAware
import app.consumers.ValueConsumer
import app.core2.TaggedPair
import app.coroutines.QueuedTask
import app.coroutines.ResumableTask
import app.coroutines.TaskQueue
import app.flow.ContinuationHolder
import app.futures.ChainedFuture
import app.futures.FutureUtils
import app.listeners.PurchaseListener
import app.messaging.ConnectionTask
import app.messaging.MessengerConnection
import app.scheduling.TaskScheduler
import app.services.ApiManager
import app.services.ClientConnection
import app.services.ClientKey
import app.services.ConnectionFailure
import app.services.ErrorResolver
import app.services.LifecycleHost
import app.strings.DescriptionBuilder

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.widget.ProgressBar

import com.google.android.gms.common.api.GoogleApiActivity
import com.google.android.gms.internal.measurement.N_2
import com.google.android.gms.internal.play_billing.r_2
import com.google.android.gms.internal.play_billing.u_2
import com.google.android.gms.internal.play_billing.v_2
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService

import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ScheduledExecutorService

/**
 * Runnable that carries out one of several small tasks, chosen by [kind],
 * on its [payload] and [target].
 */
class DispatchTask : Runnable {

    /**
     * Chooses the branch in run; kinds 0 to 16 have their own branches, and any other value falls
     * to the default, which casts target to TaskQueue.
     */
    @JvmField
    val kind: Int
    /**
     * Payload and target are untyped, so a kind paired with the wrong objects fails with
     * ClassCastException inside run, not at construction.
     */
    @JvmField
    val payload: Any?
    @JvmField
    val target: Any?

    constructor(kind: Int, payload: Any?, target: Any?) {
        // General form: the caller supplies any kind and must match payload and target to what
        // that kind's branch casts them to.
        this.kind = kind
        this.payload = payload
        this.target = target
    }

    /**
     * The argument order differs from the constructor above: target comes before payload and kind
     * comes last, so swapping the two objects changes which one each branch casts.
     */
    constructor(target: Any?, payload: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    constructor(
        scheduler: TaskScheduler?,
        handler: ConfigurationHandler?,
        runnable: Runnable?
    ) {
        // Kind 8 queues the runnable on the handler; requireNonNull throws NullPointerException
        // for a null scheduler, so construction fails before the task can exist.
        kind = 8
        payload = handler
        target = runnable
        Objects.requireNonNull(scheduler)
    }

    constructor(
        task: EventTask?,
        property: ConditionalProperty?
    ) {
        // Kind 2 saves or removes a conditional property; the task is null-checked here, but a
        // null property only fails later, inside run.
        kind = 2
        payload = property
        Objects.requireNonNull(task)
        target = task
    }

    constructor(
        manager: FetchTaskManager?,
        bundle: Bundle?
    ) {
        // Kind 3 clears the conditional property that the bundle describes, using the manager's
        // configuration.
        kind = 3
        payload = bundle
        Objects.requireNonNull(manager)
        target = manager
    }

    constructor(
        manager: FetchTaskManager?,
        enabled: Boolean?
    ) {
        // Kind 4 forwards the flag unchanged, and null is allowed, to the manager's updateEnabled.
        kind = 4
        payload = enabled
        Objects.requireNonNull(manager)
        target = manager
    }

    constructor(
        serviceConnector: ServiceConnector?,
        name: ComponentName?
    ) {
        // Kind 7 passes the component name on to the connector's client disconnect handling.
        kind = 7
        payload = name
        Objects.requireNonNull(serviceConnector)
        target = serviceConnector
    }

    /**
     * Only kind 0 gets a custom description; every other kind uses Object.toString.
     */
    override fun toString(): String {
        return when (kind) {
            0 -> {
                val builder = DescriptionBuilder(DispatchTask::class.java.getSimpleName(), 1)
                val taggedPair = TaggedPair(28, false)
                (builder.tail as TaggedPair).next = taggedPair
                // Linking the new node after the current tail and then moving the tail keeps the
                // builder's chain appended at the end, so the dispatcher value prints after the
                // class name.
                builder.tail = taggedPair
                taggedPair.value = target as TaskDispatcher?
                return builder.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Each branch reads payload and target as its own types; the casts are unchecked, so a
     * mismatch surfaces here as a runtime exception.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            // Kind 0 reports a finished registration future to the dispatcher, either as a failure
            // or as a success that moves on to the next trigger.
            0 -> {
                val future = payload as FutureResult
                val callback = target as TaskDispatcher
                // Fast path: a future that already holds a FailureHolder hands its exception to
                // the callback directly, without going through the retrieval call below.
                if (future is FailureAware) {
                    val base = future as BaseFutureResult
                    val state = if (base is TrustedFutureResult) base.value else null
                    val failure: Throwable? = if (state is FailureHolder) state.exception else null
                    if (failure != null) {
                        callback.onFailure(failure)
                        return
                    }
                }
                try {
                    // If this call throws, an ExecutionException is unwrapped so the callback sees
                    // the original cause, and any other Throwable is passed through as-is; both
                    // cases return before the success steps run.
                    com.google.android.gms.internal.play_billing.h_2.O(future)
                } catch (e: ExecutionException) {
                    callback.onFailure(e.cause)
                    return
                } catch (e: Throwable) {
                    callback.onFailure(e)
                    return
                }
                // Success steps must run on the worker thread, which checkOnWorkerThread asserts
                // before any manager state changes.
                val client = callback.target as FetchTaskManager
                client.checkOnWorkerThread()
                callback.complete()
                // Clearing immediate and setting backoffFactor back to 1 discards whatever retry
                // delay earlier failures built up, so the next registration starts without
                // backoff.
                client.immediate = false
                client.backoffFactor = 1
                val protoStream = (client.configuration as MeasurementContext).logger
                MeasurementContext.requireInitialized(protoStream)
                val uri = (callback.payload as TriggerInfo).uri
                protoStream.chunkLimit.logWithArg(uri, "Successfully registered trigger URI")
                // Hands control back to the manager for the next pending trigger; kind 5 fills
                // that same pending queue.
                client.registerNextTrigger()
            }
            // Kind 1 passes the target object to the consumer held in payload.
            1 -> {
                (payload as ValueConsumer).accept(target)
            }
            // Kind 2 removes the property when its attribute value is null and saves it otherwise.
            // Both paths require a non-null appId and do nothing when findApp returns null.
            2 -> {
                val taskSet = target as EventTask
                taskSet.configurationHandler.ensureInitialized()
                val property = payload as ConditionalProperty
                val value = property.attribute.getValue()
                val handler = taskSet.configurationHandler
                if (value == null) {
                    val appId = property.appId
                    Checks.notNull(appId)
                    val app = handler.findApp(appId)
                    if (app != null) {
                        handler.removeConditionalProperty(property, app)
                    }
                } else {
                    val appId = property.appId
                    Checks.notNull(appId)
                    val app = handler.findApp(appId)
                    if (app != null) {
                        handler.saveConditionalProperty(property, app)
                    }
                }
            }
            // Kind 3 rebuilds a conditional property from the bundle and dispatches it for
            // clearing; the name key must be non-empty or Checks.notEmpty fails.
            3 -> {
                val state = target as FetchTaskManager
                state.checkOnWorkerThread()
                state.ensureReady()
                val bundle = payload as Bundle
                val name = bundle.getString("name")
                Checks.notEmpty(name)
                val config = state.configuration as MeasurementContext
                // When measurement is disabled, only a log line is written and nothing is
                // dispatched.
                if (!config.isEnabled()) {
                    val summary = config.logger
                    MeasurementContext.requireInitialized(summary)
                    summary.reportLog.log("Conditional property not cleared since app measurement is disabled")
                } else {
                    // Placeholder attribute that carries only the name, with a zero timestamp and
                    // no value.
                    val defaults = UserAttributeParcel(0L, null, name, "")
                    // The expired event is built from the bundle's expired event keys; if
                    // createEvent throws IllegalArgumentException, the whole clear is abandoned
                    // silently and no property is dispatched.
                    val expiredEvent: CancelledState = try {
                        val emitter = config.emitter
                        MeasurementContext.requireRegistered(emitter)
                        bundle.getString("app_id")
                        emitter.createEvent(
                            bundle.getString("expired_event_name"),
                            bundle.getBundle("expired_event_params"),
                            "",
                            bundle.getLong("creation_timestamp"),
                            true
                        )
                    } catch (e: IllegalArgumentException) {
                        return
                    }
                    // Long and boolean keys missing from the bundle read as 0 and false under
                    // Bundle's defaults, so absent timing fields become zero rather than failing.
                    val c = ConditionalProperty(
                        bundle.getString("app_id"),
                        "",
                        defaults,
                        bundle.getLong("creation_timestamp"),
                        bundle.getBoolean("active"),
                        bundle.getString("trigger_event_name"),
                        null,
                        bundle.getLong("trigger_timeout"),
                        null,
                        bundle.getLong("time_to_live"),
                        expiredEvent
                    )
                    config.getPropertyManager().dispatchConditionalProperty(c)
                }
            }
            // Kind 4 applies the enabled flag with the second argument fixed to true.
            4 -> {
                (target as FetchTaskManager).updateEnabled(payload as Boolean?, true)
            }
            // Kind 5 queues new triggers and starts registration; below SDK 30 the branch does
            // nothing at all, and registerNextTrigger is not called.
            5 -> {
                val manager = payload as FetchTaskManager
                manager.checkOnWorkerThread()
                if (Build.VERSION.SDK_INT >= 30) {
                    val storage = (manager.configuration as MeasurementContext).contentResolver
                    MeasurementContext.requireRegistered(storage)
                    val entries = storage.registeredTriggers()
                    // Worked example: with a stored timestamp of 200 for an id, a trigger at 150
                    // or 200 is skipped, while one at 250 is queued; ids with no stored entry are
                    // always queued.
                    for (trigger in target as List<TriggerInfo>) {
                        val key = trigger.id
                        // Skip triggers already registered at this timestamp or later
                        if (entries.contains(key) && (entries.get(key) as Long) >= trigger.timestamp) {
                            continue
                        }
                        manager.pendingTriggers().add(trigger)
                    }
                    // Called even when every trigger was filtered out, so the manager decides for
                    // itself whether anything is pending.
                    manager.registerNextTrigger()
                }
            }
            // Kind 6 replaces the stored id with the target string and resets the identity store
            // only when a previous id existed and differs.
            6 -> {
                val config = (payload as FetchTaskManager).configuration as MeasurementContext
                val store = config.getIdentityStore()
                val previous = store.storedId
                // Examples: null to "a" gives no reset; "a" to "b" resets; "a" to "a" gives no
                // reset; "a" to null resets.
                val current = target as String?
                val changed = previous != null && previous != current
                // The new id is written before any reset runs.
                store.storedId = current
                if (changed) {
                    config.getIdentityStore().reset()
                }
            }
            // Kind 7 forwards the disconnected component name to the connector's client.
            7 -> {
                (target as ServiceConnector).client.handleDisconnect(payload as ComponentName?)
            }
            // Kind 8 runs on the handler's worker thread, which checkOnThread asserts, and appends
            // the target runnable to the pending list before flushing it.
            8 -> {
                val configurationHandler = payload as ConfigurationHandler
                configurationHandler.ensureInitialized()
                configurationHandler.getWorker().checkOnThread()
                // The pending list is created lazily on first use, so flushPending always sees a
                // non-null list after this point.
                if (configurationHandler.pendingRunnables == null) {
                    configurationHandler.pendingRunnables = ArrayList()
                }
                configurationHandler.pendingRunnables!!.add(target as Runnable?)
                configurationHandler.flushPending()
            }
            // Kind 9 invokes the target callback; a RemoteException is logged through the
            // service's error log instead of propagating, and the service's context must be
            // non-null for that.
            9 -> {
                val callback = target as N_2
                try {
                    callback.b()
                } catch (e: RemoteException) {
                    val context = (payload as AppMeasurementDynamiteService).d
                    Checks.notNull(context)
                    val logger = context.logger
                    MeasurementContext.requireInitialized(logger)
                    logger.errorLog.logWithArg(e, "Failed to call IDynamiteUploadBatchesCallback")
                }
            }
            // Kind 10 starts the change animations for one batch of records. The old view slides
            // by the to-minus-from offset and fades to 0, while the new view returns to zero
            // translation and fades in to 1.
            10 -> {
                val changes = payload as ArrayList<ChangeRecord>
                val iterator = changes.iterator()
                val itemAnimator = target as FadeItemAnimator
                while (iterator.hasNext()) {
                    val change = iterator.next()
                    val oldView: View? = change.oldHolder?.itemView
                    val newView: View? = change.newHolder?.itemView
                    val running = itemAnimator.runningChangeAnimations
                    val duration = itemAnimator.changeDuration
                    // Example: fromX 10 and toX 40 give the old view a translationX of 30; a
                    // record whose old or new holder is null simply skips that side.
                    if (oldView != null) {
                        val oldAnimation = oldView.animate().setDuration(duration)
                        // Each holder is added to runningChangeAnimations before its animation
                        // starts, so the animator counts it as running; the final listener
                        // argument, 0 or 1, separates the old-view listener from the new-view one.
                        running.add(change.oldHolder)
                        oldAnimation.translationX((change.toX - change.fromX).toFloat())
                        oldAnimation.translationY((change.toY - change.fromY).toFloat())
                        oldAnimation.alpha(0.0f)
                            .setListener(ChangeAnimationListener(itemAnimator, change, oldAnimation, oldView, 0)).start()
                    }
                    if (newView != null) {
                        val newAnimation = newView.animate()
                        running.add(change.newHolder)
                        newAnimation.translationX(0.0f).translationY(0.0f).setDuration(duration).alpha(1.0f)
                            .setListener(ChangeAnimationListener(itemAnimator, change, newAnimation, newView, 1)).start()
                    }
                }
                // Once every animation in the batch has started, the list is emptied and dropped
                // from pendingChangeLists so it is not processed again.
                changes.clear()
                itemAnimator.pendingChangeLists.remove(changes)
            }
            // Kind 11 copies a finished source future's outcome into the chained future. A value
            // is set; a cancellation cancels without interrupting; an ExecutionException passes on
            // its cause; a null completer discards the outcome.
            11 -> {
                try {
                    val future = target as ChainedFuture
                    // getDone expects the source to be complete already; its failures arrive as
                    // the two exceptions caught below.
                    val info = FutureUtils.getDone(payload as FutureResult)
                    val completer = future.completer
                    if (completer != null) {
                        completer.set(info)
                    }
                } catch (e: CancellationException) {
                    (target as ChainedFuture).cancel(false)
                } catch (e: ExecutionException) {
                    val future = target as ChainedFuture
                    val cause = e.cause
                    val completer = future.completer
                    if (completer != null) {
                        completer.setException(cause)
                    }
                } finally {
                    (target as ChainedFuture).source = null
                }
            }
            // Kind 12 delivers the billing outcome with a null second argument to the broadcast
            // manager's listener, and only logs when no listener is set.
            12 -> {
                val client = payload as BillingConnection
                val outcome = target as BillingOutcome?
                if ((client.broadcastManager.listener as PurchaseListener?) != null) {
                    (client.broadcastManager.listener as PurchaseListener).onUpdated(outcome, null)
                } else {
                    u_2.h("BillingClient", "No valid listener is set in BroadcastManager")
                }
            }
            // Kind 13 answers a waiting billing call with the unavailable outcome: it logs the
            // failure on the connection and then completes the held continuation with a reply
            // built from that outcome and purchases.
            13 -> {
                val outcome = BillingOutcomes.unavailable
                (payload as BillingConnection).logFailure(24, 7, outcome)
                r_2.Y
                val purchases = v_2.w0
                val holder = target as ContinuationHolder
                val reply = BillingReply(outcome, purchases)
                (holder.continuation as ResumableTask).complete(reply)
            }
            // Kind 14 finishes binding a messenger connection while holding the service's lock, so
            // its state and messenger change together. A null binder fails the connection.
            14 -> {
                val service = payload as MessengerConnection
                val binder = target as IBinder?
                synchronized(service) {
                    if (binder == null) {
                        service.failConnection(0, "Null service connection")
                    } else {
                        try {
                            // If wrapping the binder throws RemoteException, the connection fails
                            // and the branch returns with state left unchanged.
                            service.messenger = CallbackHolder(binder)
                        } catch (e: RemoteException) {
                            service.failConnection(0, e.message)
                            return
                        }
                        // The state is set only after the messenger exists, and then the follow-up
                        // ConnectionTask is queued on the owner's executor.
                        service.state = 2
                        (service.owner.executor as ScheduledExecutorService).execute(ConnectionTask(service, 0))
                    }
                }
            }
            // Kind 15 handles a connection result for the client found under the bridge's key; if
            // no connection is registered under that key, the result is dropped.
            15 -> {
                val bridge = target as ServiceBridge
                val connection =
                    (bridge.manager as ApiManager).clients.get(bridge.key as ClientKey) as ClientConnection?
                if (connection != null) {
                    val result = payload as ConnectionStatus
                    // An error code of 0 counts as success; any other code goes straight to the
                    // connection's failure handling.
                    if (result.errorCode == 0) {
                        bridge.connected = true
                        val client = bridge.client as ServiceClient
                        // Clients that need sign-in fetch their remote service only once an
                        // account accessor is present, using the bridge's scopes; the others fetch
                        // it right away with their own scopes.
                        if (client.requiresSignIn()) {
                            if (bridge.connected) {
                                val accessor = bridge.accountAccessor as AccountAccessor?
                                if (accessor != null) {
                                    client.getRemoteService(accessor, bridge.scopes as Set<*>)
                                }
                            }
                        } else {
                            try {
                                client.getRemoteService(null, client.getScopes())
                            } catch (e: SecurityException) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e)
                                client.disconnect("Failed to get service from broker.")
                                connection.handleFailure(ConnectionStatus(10), null)
                            }
                        }
                    } else {
                        connection.handleFailure(result, null)
                    }
                }
            }
            // Kind 16 resolves a connection failure only while the resolver is started. It takes
            // one of four paths: launch the status's resolution, show an error dialog, show an
            // updating dialog for code 18, or clear the failure and report it.
            16 -> {
                if ((target as ErrorResolver).started) {
                    val failure = payload as ConnectionFailure
                    val status = failure.status
                    // A non-zero code with a resolution takes the first path: the resolution and
                    // failing client id travel as extras to GoogleApiActivity, started for a
                    // result.
                    if (status.errorCode != 0 && status.resolution != null) {
                        val resolver = target as ErrorResolver
                        val host = resolver.lifecycleHost
                        val activity = resolver.getActivity()
                        val resolution = status.resolution
                        Checks.notNull(resolution)
                        val clientId = (payload as ConnectionFailure).clientId
                        GoogleApiActivity.Y
                        val intent = Intent(activity, GoogleApiActivity::class.java)
                        intent.putExtra("pending_intent", resolution)
                        intent.putExtra("failing_client_id", clientId)
                        intent.putExtra("notify_manager", false)
                        (host as LifecycleHost).startActivityForResult(intent, 1)
                    } else {
                        val resolver = target as ErrorResolver
                        val activity = resolver.getActivity()
                        // When availability can build an error intent for this code, its standard
                        // dialog is shown with the resolver as listener.
                        if (resolver.availability.getErrorIntent(null, status.errorCode, activity) != null) {
                            val dialogActivity = resolver.getActivity()
                            val host = resolver.lifecycleHost
                            resolver.availability.showErrorDialog(
                                dialogActivity,
                                host as LifecycleHost,
                                status.errorCode,
                                target as ErrorResolver
                            )
                        } else if (status.errorCode == 18) {
                            val updatingResolver = target as ErrorResolver
                            val record = updatingResolver.getActivity()
                            // The updating dialog shows only an indeterminate large progress bar
                            // and the message for code 18.
                            val progressBar = ProgressBar(record, null, android.R.attr.progressBarStyleLarge)
                            progressBar.setIndeterminate(true)
                            progressBar.setVisibility(0)
                            val builder = AlertDialog.Builder(record)
                            builder.setView(progressBar)
                            builder.setMessage(ErrorMessages.getMessage(record, 18))
                            builder.setPositiveButton("", null)
                            val dialog = builder.create()
                            AvailabilityHelper.showDialog(record, dialog, "GooglePlayServicesUpdatingDialog", updatingResolver)
                            val contextResolver = target as ErrorResolver
                            val applicationContext = contextResolver.getActivity().getApplicationContext()
                            val callback = CallbackHolder(this, dialog, false, 8)
                            // PACKAGE_ADDED broadcasts carry package: data, and a filter without
                            // the package scheme would not match them.
                            val filter = IntentFilter("android.intent.action.PACKAGE_ADDED")
                            filter.addDataScheme("package")
                            val receiver = com.google.firebase.messaging.u_2(1, callback)
                            val sdk = Build.VERSION.SDK_INT
                            // From SDK 33 registration passes an explicit exported flag. The
                            // registering context is stored on the receiver afterward so that it
                            // can be unregistered later.
                            if (sdk >= 33) {
                                // 2 is Context.RECEIVER_EXPORTED
                                applicationContext.registerReceiver(receiver, filter, if (sdk < 33) 0 else 2)
                            } else {
                                applicationContext.registerReceiver(receiver, filter)
                            }
                            receiver.b = applicationContext
                            // If no update is in progress by now, the branch tidies up at once: it
                            // clears the pending failure, messages the API manager, dismisses the
                            // dialog, and unregisters the receiver.
                            if (!PackageChecks.isUpdating(applicationContext)) {
                                val clearingResolver = target as ErrorResolver
                                clearingResolver.pendingFailure.set(null)
                                val handler = clearingResolver.apiManager.handler
                                handler.sendMessage(handler.obtainMessage(3))
                                if (dialog.isShowing()) {
                                    dialog.dismiss()
                                }
                                // Clearing the stored context under the receiver's lock means any
                                // later pass through this same block skips unregistering.
                                synchronized(receiver) {
                                    val registeredContext = receiver.b
                                    if (registeredContext != null) {
                                        registeredContext.unregisterReceiver(receiver)
                                    }
                                    receiver.b = null
                                }
                            }
                        } else {
                            // No resolution and no dialog available: the pending failure is
                            // cleared and the status is reported to the API manager with the
                            // failing client id.
                            val resolver1 = target as ErrorResolver
                            val clientId = (payload as ConnectionFailure).clientId
                            resolver1.pendingFailure.set(null)
                            resolver1.apiManager.reportFailure(status, clientId)
                        }
                    }
                }
            }
            else -> {
                (target as TaskQueue).submit(payload as QueuedTask?)
            }
        }
    }
}
