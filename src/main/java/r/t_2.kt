package r

import app.chat2.W_2

/** Retries a chat row's failed message ([kind] 0). */
class t_2(private val item: W_2, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> item.i()
        }
    }
}
