package app.callbacks

import androidx.compose.runtime.compositionLocalOf

object LocalsHolder {
    /** A local with nothing provided by default (ConfigProvider kind 0 yields null). */
    val local = compositionLocalOf<Any?>(defaultFactory = ConfigProvider(0))
}
