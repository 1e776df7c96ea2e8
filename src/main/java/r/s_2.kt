package r

import app.chat2.W_2

/** Opens a chat row's card ([kind] 0): hands the card's link to [onClick]. */
class s_2(private val onClick: (Any?) -> Unit, private val item: W_2, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> onClick(item.f)
        }
    }
}
