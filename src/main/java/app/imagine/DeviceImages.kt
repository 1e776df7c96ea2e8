package app.imagine

import kotlinx.coroutines.flow.Flow

/** The images on the device, as the feed's gallery reads them. */
interface DeviceImages {
    /** Emits each time the device's images change. */
    fun observe(): Flow<Unit>
}
