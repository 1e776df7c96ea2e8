package pager

/** A pager's layout: the items (index to constraints) each line holds. */
class PagerLayoutInfo(@JvmField val itemsForLine: (Int) -> Any?)
