// Stands in for Play Billing's BillingResult (com.android.billingclient, Google's Maven only).
package com.android.billingclient.api

class BillingResult(val responseCode: Int, val debugMessage: String = "")
