package dynamicrange

import app.adapters.CallbackAdapter

/** The dynamic ranges of a camera that reports none: standard dynamic range only. */
object BaselineRanges {
    @JvmField val instance = CallbackAdapter(null)
}
