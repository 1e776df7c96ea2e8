/*
 * Drives a subscription screen on Google Play Billing, holding its UI state in one state flow of
 * SubscriptionState. Construction wires a BillingClient with a purchase listener, subscribes to
 * the lifecycle, records a viewed event and starts the billing connection. Each state change in
 * the shown methods is a compare-and-set loop over a copy of the current value, so concurrent
 * writers such as logMessage do not overwrite each other. processSubscriptionStatus chooses
 * between dismissing and marking the screen loaded; launchBillingFlow hands an offer to a
 * coroutine; restorePurchases matches owned subscriptions against the recorded Google purchase
 * token.
 */
package app.billing

import android.content.Context
import app.action.DismissReference
import app.analytics.TaskDispatcher
import app.analytics2.AnalyticsEvent
import app.analytics2.Analytics
import app.analytics2.BillingOptions
import app.auth.AnonAuthServiceImpl
import app.auth.CoroutineContextHolder
import app.channels.EventChannel
import kotlin.coroutines.CoroutineContext as AppScope
import com.arkivanov.decompose.ComponentContext
import app.compose2.ComposeUtils
import app.context.CoroutineScopes
import app.core.SuperGrokCallbacks
import app.dispatch.PurchaseUpdateListener
import app.survey.SurveyElementSerializerProvider
import app.flow2.FlowUtils
import app.grok.ClientHolder as ClientProvider
import logging.LogLevel
import logging.Logger2
import logging.LogRegistry as Loggers
import app.purchases.PurchasesCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.gms.internal.measurement.i2_2
import credentials.CredentialsRepository
import pellevo_v2.Subscription
import pellevo_v2.SubscriptionStatus
import pellevo_v2.SubscriptionTier
import navigation.deeplink.SuperGrokArgs
import org.json.JSONObject

class SuperGrokWithUpgradeComponent(
    val componentContext: ComponentContext,
    val callbacks: SuperGrokCallbacks,
    val args: SuperGrokArgs,
    applicationContext: Context,
    appScope: AppScope,
    val stateFactory: ClientProvider,
    val purchaseFlow: AnonAuthServiceImpl,
    val subscriptionRepository: CredentialsRepository,
    val eventLogger: Analytics,
    val eventSource: BillingOptions,
    val upgradeLauncher: CoroutineContextHolder
) : ComponentContext by componentContext, SuperGroWithUpgradeViewModel {
    override val coroutineScope = i2_2.m(this, appScope)
    internal val stateFlow = FlowUtils.stateFlowOf(
        SubscriptionState(args.source, emptyList(), emptyList(), null, null, "", true)
    )
    /**
     * Created on the first getBillingInteractor call under a lock, then reused.
     */
    private val lazyBillingInteractor =
        ComposeUtils.createSynchronizedLazy(SurveyElementSerializerProvider(8))
    internal val billingClient: BillingClient
    val attributes: MutableMap<String, Any?> = linkedMapOf()

    /**
     * Play Billing needs the listener and pending-purchase support set before build; billingClient
     * must be assigned before startConnection, and stateFlow, declared above, is ready when
     * logMessage runs.
     */
    init {
        val purchaseListener = PurchaseUpdateListener(5, this)
        val builder = BillingClient.newBuilder(applicationContext)
        builder.setListener(purchaseListener)
        builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        this.billingClient = builder.build()
        logMessage("Initializing DefaultSuperGrokComponent")
        val lifecycle = componentContext.lifecycle
        lifecycle.subscribe(ActionModeCallback(lifecycle, this))
        trackEvent(AnalyticsEvent.SUBSCRIBE_VIEWED, null)
        val connectionListener = FeedbackAnalytics(this, 0)
        // The connection is asynchronous, so init returns before the client is ready.
        this.billingClient.startConnection(TaskDispatcher(4, this, connectionListener))
    }

    internal fun launchBillingFlow(offer: Offer) {
        logMessage("Launching billing flow for offer ${offer.token}")
        // Rereads and retries when another writer changed the value between read and set;
        // logMessage on the line above is itself such a writer.
        do {
            val value = stateFlow.value
        } while (!stateFlow.compareAndSet(
                value,
                value.copy(
                    isLoading = true
                )
            ))
        logMessage("Updated state to loading")

        // The billing flow continues in the launched coroutine; this method returns with isLoading
        // already set.
        CoroutineScopes.launch(coroutineScope, null, null, LaunchBillingContinuation(this, offer));
    }

    internal suspend fun processSubscriptionStatus(subscriptionStatuses: List<Subscription>?) {
        logMessage("Processing subscription status: $subscriptionStatuses")

        // googleSubscription takes the Google part of the first active Grok Pro or SuperGrok Pro
        // entry that has one, and a null list is stored as empty.
        do {
            val value = stateFlow.value
        } while (!stateFlow.compareAndSet(
                value,
                value.copy(
                    googleSubscription = subscriptionStatuses?.firstOrNull {
                        (it.tier == SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO || it.tier == SubscriptionTier.SUBSCRIPTION_TIER_SUPER_GROK_PRO) &&
                                it.status == SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE &&
                                it.google != null
                    }?.google,
                    subscriptions = subscriptionStatuses ?: emptyList()
                )
            ))

        val proTiers = listOf(
            SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO,
            SubscriptionTier.SUBSCRIPTION_TIER_SUPER_GROK_PRO
        )

        // Dismisses only when an active pro-tier entry exists through some store but none through
        // Google: one active SUPER_GROK_PRO entry with stripe set and google null leaves
        // googleSubscription null, sends SuperGrokActiveFound and closes without setting isLoaded.
        // An entry with google, apple and stripe all null does not count.
        if (!subscriptionStatuses.isNullOrEmpty() && subscriptionStatuses.firstOrNull {
                proTiers.contains(it.tier) && it.status == SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE && !(it.google == null && it.apple == null && it.stripe == null)

            } != null && stateFlow.value.googleSubscription == null) {
            getBillingInteractor().send(SuperGrokActiveFound)
            (callbacks.onDismiss as DismissReference).invoke()
        } else {
            // Also reached for a null or empty list; the logged subscription is then null and the
            // screen is still marked loaded.
            logMessage("Existing Google subscription found: ${stateFlow.value.googleSubscription}")

            do {
                val value = stateFlow.value
            } while (!stateFlow.compareAndSet(
                    value,
                    value.copy(
                        isLoaded = true,
                    )
                ))
        }
    }

    internal suspend fun restorePurchases() {
        // The callback completes the deferred, and await suspends until queryPurchasesAsync
        // reports.
        val deferred = CoroutineScopes.completableDeferred<PurchasesResult>()
        val purchasesCallback = PurchasesCallback(18)
        purchasesCallback.deferred = deferred
        val client = this.billingClient
        // Query the owned purchases
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), purchasesCallback)
        val purchasesResult = deferred.await()
        if (purchasesResult.purchasesList.firstOrNull {
                // Reads "token", falling back to "purchaseToken"; optString does not return null,
                // so with no recorded Google subscription nothing matches and the else branch
                // logs.
                val json = JSONObject(it.originalJson)
                json.optString("token", json.optString("purchaseToken")) ==
                        stateFlow.value.googleSubscription?.purchase_token
            } != null) {
            // Only these two product ids mark a cancellation in progress, and if the matching
            // cancellation is null the ?. keeps it null, so nothing changes.
            when (stateFlow.value.googleSubscription?.product_id) {
                "grok.pro" -> {
                    do {
                        val value = stateFlow.value
                    } while (!stateFlow.compareAndSet(
                            value,
                            value.copy(
                                proCancellation = (value.proCancellation?.copy(
                                    cancelInProgress = true
                                ))
                            )
                        ))
                }

                "grok.ultra" -> {
                    do {
                        val value = stateFlow.value
                    } while (!stateFlow.compareAndSet(
                            value,
                            value.copy(
                                ultraCancellation = (value.ultraCancellation?.copy(
                                    cancelInProgress = true
                                ))
                            )
                        ))
                }
            }

        } else {
            logMessage("No existing Google purchase found: ${stateFlow.value.googleSubscription?.purchase_token}")
        }
    }

    /**
     * Each message is appended to logs after a newline, then sent to every registered logger whose
     * minimum level is Debug or lower, tagged with this class's name.
     */
    override fun logMessage(message: String) {
        do {
            val value = stateFlow.value
        } while (!stateFlow.compareAndSet(
                value,
                value.copy(
                    logs = value.logs + "\n" + message,
                )
            ))

        val debugLoggers = arrayListOf<Logger2>()

        for (logger in Loggers.registry.values) {
            if (logger.minLevel().compareTo(LogLevel.Debug) <= 0) {
                debugLoggers.add(logger)
            }
        }

        for (logger in debugLoggers) {
            logger.log("SuperGrokWithUpgradeComponent", message)
        }
    }

    override fun trackEvent(event: AnalyticsEvent, map: Map<String, Any?>?) {
        // source goes in first, so a "source" entry in map overrides it.
        val properties = mutableMapOf<String, Any?>("source" to args.source)
        if (map != null) {
            properties.putAll(map)
        }
        eventLogger.logEvent(event, properties)
    }

    /** Leaves the screen (the first commit's dismiss, its function-reference kind 3): logged, then the dismiss callback. */
    fun dismiss() {
        // The dismissed event is recorded before onDismiss runs.
        trackEvent(AnalyticsEvent.SUBSCRIBE_DISMISSED, null)
        callbacks.onDismiss()
    }

    override fun getBillingInteractor(): EventChannel =
        this.lazyBillingInteractor.value as EventChannel
}
