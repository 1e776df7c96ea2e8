package app.shared

import androidx.lifecycle.ViewModel
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.element

/** A view model shared by the screens of one activity, made by the shared factory. */
class SharedComponent : ViewModel()

/**
 * Builder lambdas of the shared serializer and factory provider, by kind: 0 makes the
 * [SharedComponent]; 9, 10 and 11 describe the day-, month- and time-based date-time units.
 */
class SharedLambda<R>(private val kind: Int) : (Any?) -> R {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?): R = when (kind) {
        0 -> SharedComponent() as R
        9 -> (receiver as ClassSerialDescriptorBuilder).element<Int>("days") as R
        10 -> (receiver as ClassSerialDescriptorBuilder).element<Int>("months") as R
        11 -> (receiver as ClassSerialDescriptorBuilder).element<Long>("nanoseconds") as R
        else -> Unit as R
    }
}
