package inject

/** The activity graph's multibound set. */
typealias SetFactory = di.SetBinding
