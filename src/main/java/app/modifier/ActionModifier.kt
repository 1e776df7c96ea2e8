package app.modifier

/** A list state's rows, as the list composables take them (stable for Compose). */
typealias ActionModifier<T> = kotlinx.collections.immutable.ImmutableList<T>
