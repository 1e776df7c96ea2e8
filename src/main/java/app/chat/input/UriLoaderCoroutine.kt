/*
 * Runs CapturePhotoCoroutine under withContext on Dispatchers.IO, stores the returned Uri in a
 * state holder and then passes it to an activity result launcher. It works as a two-state
 * coroutine. The first pass records the state holder, sets label to 1 and starts the IO work. A
 * resumed pass picks up the result from there.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.chat.input

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState as e0_2
import android.content.Context
import android.net.Uri
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UriLoaderCoroutine(
    val context: Context,
    val launcher: ActivityResultLauncher<Uri>,
    val uriFlow: e0_2<Any?>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0
    var uriState: e0_2<Any?>? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val launcher = this.launcher
        val uriFlow = this.uriFlow
        // Every new instance shares context, launcher and uriFlow but starts at label 0.
        return UriLoaderCoroutine(this.context, launcher, uriFlow, completion as Continuation<Any?>)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as CoroutineScope, completion as Continuation<*>) as UriLoaderCoroutine)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        var outcome: Any? = result
        val triggerUrl = COROUTINE_SUSPENDED
        val login = this.label
        val urlFlow = this.uriFlow
        val scope: e0_2<Any?>

        if (login != 0) {
            // Any label other than 0 or 1 means the coroutine was resumed without being started,
            // so it throws.
            if (login != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            scope = this.uriState!!
            outcome = result.getOrThrow()
        } else {
            result.getOrThrow()
            this.uriState = urlFlow
            this.label = 1
            outcome = suspend { withContext(Dispatchers.IO, CapturePhotoCoroutine(this.context)) }
                .startCoroutineUninterceptedOrReturn(this)
            // When the IO work suspends, COROUTINE_SUSPENDED is returned. The later resume enters
            // with label 1 and takes its result from the resumed value.
            if (outcome == triggerUrl) {
                return triggerUrl
            }
            scope = urlFlow
        }

        scope.value = outcome as Uri?
        val valueToLaunch = urlFlow.value as Uri
        this.launcher.launch(valueToLaunch)
        return Unit
    }
}
