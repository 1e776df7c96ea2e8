package app.state

/** A flag a view reads (whether the camera's surface is ready). */
class ValueState(var value: Boolean = false)
