package app.chat.input

import W2.e0_2
import android.content.Context
import android.net.Uri

/**
 * Each invoke builds a fresh instance through create, so label always starts at 0.
 */
class UriLoaderCoroutine(
    val context: Context,
    val launcher: i1.m_2,
    val uriFlow: e0_2,
    completion: He.c_2?,
) : Je.j_2(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0
    var uriState: e0_2? = null

    override fun create(value: Any?, completion: He.c_2): He.c_2 {
        val launcher = this.launcher
        val uriFlow = this.uriFlow
        return UriLoaderCoroutine(this.context, launcher, uriFlow, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as app.context.A_2, completion as He.c_2) as UriLoaderCoroutine)
            .invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val triggerUrl = Ie.a_2.COROUTINE_SUSPENDED
        val login = this.label
        val urlFlow = this.uriFlow
        val scope: e0_2

        // Label 0 is the first run and 1 is resumption after UriProducer; any other value throws.
        if (login != 0) {
            if (login != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            scope = this.uriState!!
            q5.a_2.H(outcome)
        } else {
            q5.a_2.H(outcome)
            // Saved before suspending so the resumed call can write into the same holder.
            this.uriState = urlFlow
            this.label = 1
            outcome = app.context.D_2.N(uf.d_2.Y, UriProducer(this.context, null), this)
            if (outcome == triggerUrl) {
                return triggerUrl
            }
            scope = urlFlow
        }

        // The producer must yield a non-null Uri: a null is stored here, but the cast below then
        // throws before the launcher runs.
        scope.value = outcome as Uri?
        val valueToLaunch = urlFlow.value as Uri
        this.launcher.a(valueToLaunch)
        return Unit
    }
}
