package app.state

import app.analytics2.BillingOptions
import app.analytics2.TrafficBannerConfig

/** The traffic banner of the remote config (BillingOptions.getTrafficBanner). */
suspend fun BillingOptions.loadTrafficBannerConfig(): TrafficBannerConfig = getTrafficBanner()
