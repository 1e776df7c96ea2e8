/*
 * Adapts a property reference into a FloatProvider. invoke reads the property and converts its
 * Number value to Float. Equality and hashCode both follow the wrapped property, so two adapters
 * over the same property compare equal.
 */
package app.ui.compose3

import kotlin.jvm.internal.FunctionAdapter

public final class FloatStateAdapter(
    @JvmField val state: kotlin.reflect.KProperty0<*>
) : FloatProvider, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return state
    }

    override fun equals(other: Any?): Boolean {
        return other is FloatProvider && other is FunctionAdapter && state == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }

    override fun invoke(): Float {
        return ((state.get() as Number).toFloat())
    }
}
