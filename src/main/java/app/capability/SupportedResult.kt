/*
 * Wraps the resolved FeatureGroup as one FeatureCheckResult, printed as Supported(...).
 */
package app.capability

import app.features.group.FeatureGroup

public data class SupportedResult(val resolvedFeatureGroup: FeatureGroup) : FeatureCheckResult {
    override fun toString(): String = "Supported(resolvedFeatureGroup=$resolvedFeatureGroup)"
}
