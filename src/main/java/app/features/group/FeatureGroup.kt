package app.features.group

import app.features.Feature

/** Features that are used together. */
public data class FeatureGroup(val features: Set<Feature>)
