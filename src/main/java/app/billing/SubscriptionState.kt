package app.billing

import pellevo_v2.GoogleSubscription
import pellevo_v2.Subscription

/**
 * What the SuperGrok upgrade screen shows: the offers loaded from the store, the user's
 * subscriptions (and among them the active Google one), the plan cards, the selection, the
 * loading/purchasing flags and the screen log.
 */
data class SubscriptionState(
    val source: String,
    val loadedOffers: List<Offer> = emptyList(),
    val subscriptions: List<Subscription> = emptyList(),
    val googleSubscription: GoogleSubscription? = null,
    val pendingPurchase: Offer? = null,
    val logs: String = "",
    val isLoading: Boolean = true,
    val isLoaded: Boolean = false,
    val isPurchasing: Boolean = false,
    val selectedPlanId: String = "",
    val supergrokOffer: CancelledState? = null,
    val supergrokHeavyOffer: CancelledState? = null,
    val purchaseTokenList: List<String> = emptyList(),
    val proCancellation: SubscriptionCancellation? = null,
    val ultraCancellation: SubscriptionCancellation? = null,
)

/**
 * One plan card: its title, its offer, whether the plan is the user's active one (no price, not
 * selectable), whether it is selected, and the cancellation of the plan if one is under way.
 */
data class CancelledState(
    val title: String,
    val offer: Offer,
    val remindMe: Boolean,
    val promoWasUsed: Boolean,
    val cancellation: SubscriptionCancellation?,
)

/** The name the offer loading gives a plan card. */
typealias DisplayOffer = CancelledState

/** The cancellation of a store subscription, marked while it is in progress. */
data class SubscriptionCancellation(val cancelInProgress: Boolean)
