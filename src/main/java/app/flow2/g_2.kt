package app.flow2

/** The default analytics-client settings: not debugging, not sending. */
object g_2 {
    @JvmField
    val x: h_2 = h_2()
}
