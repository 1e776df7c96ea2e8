/*
 * A FeatureCheckResult pairing a Feature with its required use cases held as one String, printed
 * as UseCaseMissing.
 */
package app.capability

import app.features.Feature

public data class UseCaseMissingResult(val requiredUseCases: String, val featureRequiring: Feature) : FeatureCheckResult {
    override fun toString(): String =
        "UseCaseMissing(requiredUseCases=$requiredUseCases, featureRequiring=$featureRequiring)"
}
