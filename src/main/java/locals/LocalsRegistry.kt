package locals

import androidx.compose.runtime.compositionLocalOf
import app.callbacks.ConfigProvider

object LocalsRegistry {
    /** A local with nothing provided by default (ConfigProvider kind 11 yields null). */
    val local = compositionLocalOf<Any?>(defaultFactory = ConfigProvider(11))
}
