package app.coroutines2

import androidx.lifecycle.x_2
import coroutine.ResumableBase
import kotlin.jvm.internal.w_2
import lifecycleawait.LifecycleAwaits
import shared.Resumable

class ResumableCall(completion: Resumable?) : ResumableBase(completion) {
    var scope: w_2? = null
    var result: Any? = null
    var label: Int = 0
    var owner: x_2? = null

    /**
     * The sign bit of label is set before this frame is passed back into awaitStartedLifecycle;
     * the low bits keep the resume point.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return LifecycleAwaits.awaitStartedLifecycle(null, this)
    }
}
