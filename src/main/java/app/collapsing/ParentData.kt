package app.collapsing

/** Marks a header child that stays (Modifier.static()). */
data object StaticParentData

/** Marks a header child that stays visible when the header collapses (Modifier.dynamic()). */
data object DynamicParentData
