package io.intercom.android.sdk.views.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import lifecycleeffects.LifecycleEffectScope

/**
 * The body of a lifecycle-aware DisposableEffect (kind 1): lets [effects] register on [scope], then
 * forwards the owner's lifecycle events to it until disposed.
 */
class l_2(
    private val owner: LifecycleOwner,
    private val scope: LifecycleEffectScope,
    private val effects: Function1<LifecycleEffectScope, Any?>,
    private val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        effects(scope)
        val observer = LifecycleEventObserver { _, event -> scope.dispatch(event) }
        owner.lifecycle.addObserver(observer)
        return object : DisposableEffectResult {
            override fun dispose() {
                owner.lifecycle.removeObserver(observer)
                scope.clear()
            }
        }
    }
}
