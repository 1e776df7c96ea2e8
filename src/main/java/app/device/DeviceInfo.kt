package app.device

/**
 * The device facts that go into the user-agent string, as Build reports them.
 */
data class DeviceInfo(
    val model: String,
    val release: String,
    val manufacturer: String,
    val brand: String,
    val product: String,
)
