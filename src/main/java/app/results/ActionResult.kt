package app.results

/** A boxed result value; the history adapter's kind 6 unboxes two for the camera's update. */
class ActionResult(val value: Any?)
