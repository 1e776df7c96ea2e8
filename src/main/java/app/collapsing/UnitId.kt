package app.collapsing

/** Layout ids of the two parts of CollapsingHeader. */
enum class UnitId { Header, Body }
