package states

/** Where a lifecycle stands, from destroyed to resumed. */
enum class FeatureGateKey {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED,
}
