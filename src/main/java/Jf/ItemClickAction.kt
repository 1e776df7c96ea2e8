package Jf

/** A tab's click: hands its item and index to [onClick]. */
class ItemClickAction(private val onClick: Function2<Any?, Int, Unit>, private val item: Any?, private val index: Int) : () -> Unit {
    override fun invoke() = onClick(item, index)
}
