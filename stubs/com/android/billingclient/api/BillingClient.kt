// Stands in for Play Billing's BillingClient (com.android.billingclient, Google's Maven only): the
// type that a purchase request carries; no client is connected here, so no purchase is ever made.
package com.android.billingclient.api

abstract class BillingClient
