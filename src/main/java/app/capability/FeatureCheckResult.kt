package app.capability

/** The outcome of checking whether a group of features can be used together. */
public sealed interface FeatureCheckResult
