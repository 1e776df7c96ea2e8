/*
 * Reports a failed purchase by sending PurchaseFailed to the billing interactor.
 */
package app.billing

internal suspend fun SuperGrokWithUpgradeComponent.awaitPurchaseContinuation() {
    getBillingInteractor().send(PurchaseFailed)
}
