package app.image.feed

/**
 * The age verification sheet: hidden, or visible for a pending image action (VisibleState).
 */
interface VerificationSheetState {
    /** The sheet is not shown. */
    data object Hidden : VerificationSheetState
}

/** The name AgeVerificationUiState and VisibleState give the sheet state. */
typealias FeatureGateKey = VerificationSheetState
