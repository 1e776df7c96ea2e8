package app.core

import android.os.Bundle

/** The type of a navigation argument: how its value is put in, read from and parsed for a Bundle. */
abstract class NavType<T>(val isNullableAllowed: Boolean) {
    abstract fun put(bundle: Bundle, key: String, value: T)

    abstract operator fun get(bundle: Bundle, key: String): T?

    abstract fun parseValue(value: String): T

    open val name: String
        get() = "nav_type"
}
