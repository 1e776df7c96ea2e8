package functions

/** A callback that takes nothing and gives a value (a click action, a lazily made object). */
fun interface Supplier {
  operator fun invoke(): Any?
}
