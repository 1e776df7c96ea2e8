package app.keys

import com.arkivanov.decompose.Child

/** The pager key of a page: its configuration's hash. */
class KeyLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(child: Any?): Any? = (child as Child<*, *>).configuration.hashCode()
}
