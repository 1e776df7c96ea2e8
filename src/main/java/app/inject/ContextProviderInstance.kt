package app.inject

import dagger.internal.Factory

/** The bound instance, under the name the repository factories read. */
val Factory<*>.instance: Any?
    get() = get()

/** The bound instance, under the name the activity's child factory reads it (the root component factory). */
val Factory<*>.coordinator: Any?
    get() = get()
