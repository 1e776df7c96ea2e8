package app.analytics2

/** A feature gate of the remote config. */
typealias FeatureGateKey = RateLimitFlag
