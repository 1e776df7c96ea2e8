// A Play Billing result (see com/android/billingclient/api/BillingResult.kt).
package billingapi

typealias BillingOutcome = com.android.billingclient.api.BillingResult
