package app.billing

/**
 * One-shot effects the SuperGrok upgrade screen sends to its UI (EffectCollector turns each into a
 * toast or, for a payments request, the billing flow).
 */
abstract class SubscriptionEffect

/** The user backed out of the purchase. */
object PurchaseCancelled : SubscriptionEffect()

/** The general billing error: the screen shows error_general. */
object ConversationDefaultsContinuation : SubscriptionEffect()

/** The purchase failed. */
object PurchaseFailed : SubscriptionEffect()

/** An anonymous user must sign in before buying. */
object PurchaseLoginRequired : SubscriptionEffect()

/** The user already has SuperGrok from another store: the screen closes. */
object SuperGrokActiveFound : SubscriptionEffect()

/** A plan was picked for purchase. */
object PurchaseClicked : SubscriptionEffect()

/** The purchase went through. */
object PurchaseSuccessful : SubscriptionEffect()

/** The service gave no account id to buy with. */
object ObfuscatedIdFailed : SubscriptionEffect()
