package app.reference

import app.task.ui.TaskComponent
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A reference to one of a component's methods (arity, receiver, owner, name, signature and flags
 * describe it); [kind] picks the call: 9 pauses the task view's task, 10 resumes it.
 */
class ComponentMethodReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        (receiver as TaskComponent).loadMore(kind == 9)
        return Unit
    }
}
