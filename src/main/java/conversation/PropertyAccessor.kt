package conversation

import kotlin.jvm.internal.Ref
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow

class PropertyAccessor(val kind: Int, val target: Any?) : ReadOnlyProperty<Any?, Any?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        // Kinds 0 and 1 return the flow's current value; other kinds return its x.
        return when (kind) {
            0 -> (target as MutableStateFlow<*>).value
            1 -> (target as MutableStateFlow<*>).value
            else -> (target as Ref.ObjectRef<*>).element
        }
    }
}
