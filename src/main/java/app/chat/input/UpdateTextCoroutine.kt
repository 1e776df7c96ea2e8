package app.chat.input

import kotlinx.coroutines.CoroutineScope

class UpdateTextCoroutine(
    val text: String,
    val textState: W2.e0_2<K2.i_2>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Writes only when the stored text differs, so an equal value leaves the session
        // untouched.
        if (
            textState
                .value
                .c()
                .Z.toString() != text
        ) {
            val textFieldSession = textState.value
            val currentSnapshot: K2.b_2 = textFieldSession.f()
            try {
                val end = currentSnapshot.Y.length

                currentSnapshot.c(0, end, text)

                a.a_2.K(currentSnapshot)

                textFieldSession.b(currentSnapshot)
            } finally {
                textFieldSession.e(false)
            }
        }
    }
}
