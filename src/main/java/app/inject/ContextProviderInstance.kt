package app.inject

import javax.inject.Provider

/** The bound instance, under the name the repository factories read. */
val Provider<*>.instance: Any?
    get() = get()

/** The bound instance, under the name the activity's child factory reads it (the root component factory). */
val Provider<*>.coordinator: Any?
    get() = get()
