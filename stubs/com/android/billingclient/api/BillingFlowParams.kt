// Stands in for Play Billing's BillingFlowParams (com.android.billingclient, Google's Maven only):
// the parameters of a purchase flow, carried by a purchase request.
package com.android.billingclient.api

class BillingFlowParams
