package app.flow2

/** An analytics client's settings, as AnalyticsClient.config reports them; g_2.x is the default. */
open class h_2(
    @JvmField val debug: Boolean = false,
    @JvmField val enabled: Boolean = false,
)
