package app.ui.compose2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import functions.Supplier

/**
 * The state of a bottom sheet as the sheet's Java pieces hold it: the material3 [sheetState]
 * built from whether it skips the half-open position, its positional and velocity thresholds,
 * its first value, the check on each value change and whether it can be hidden.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ParagraphHolder private constructor(val sheetState: SheetState) {
    constructor(
        skipPartiallyExpanded: Boolean,
        positionalThreshold: () -> Float,
        velocityThreshold: () -> Float,
        initialValue: SheetValue,
        confirmValueChange: (SheetValue) -> Boolean,
        skipHiddenState: Boolean,
    ) : this(SheetState(skipPartiallyExpanded, positionalThreshold, velocityThreshold, initialValue, confirmValueChange, skipHiddenState))

    /** The same, with the thresholds given as suppliers of a Float. */
    constructor(
        skipPartiallyExpanded: Boolean,
        positionalThreshold: Supplier,
        velocityThreshold: Supplier,
        initialValue: SheetValue,
        confirmValueChange: (SheetValue) -> Boolean,
        skipHiddenState: Boolean,
    ) : this(skipPartiallyExpanded, { positionalThreshold() as Float }, { velocityThreshold() as Float }, initialValue, confirmValueChange, skipHiddenState)

    /** The held state as the merged supplier (app/backstack/SwitchSupplier.kt kind 18) reads it. */
    val paragraph: Any get() = sheetState

    /** Whether the sheet is showing (not hidden). */
    fun isReady(): Boolean = sheetState.isVisible
}
