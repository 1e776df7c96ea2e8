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
