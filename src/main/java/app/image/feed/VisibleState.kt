/*
 * Feature gate key that wraps a pending image action.
 */
package app.image.feed

data class VisibleState(val pendingAction: PendingImageAction) : FeatureGateKey
