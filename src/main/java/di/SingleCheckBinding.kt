package di

import dagger.internal.SingleCheck
import javax.inject.Provider

/** A binding that may be built more than once under a race but is then reused. */
object SingleCheckBinding {
    fun <T> of(provider: Provider<T>): Provider<T> = SingleCheck.provider(provider)
}
