package visibility

/** PreEnter, Visible, PostExit: Compose's EnterExitState under the name its callers use. */
typealias EnterExitPhase = androidx.compose.animation.EnterExitState
