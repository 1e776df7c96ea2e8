package app.lifecycle.callbacks

import app.upload2.ImageFeedComponent
import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlin.jvm.internal.Ref

/**
 * Reports the image feed screen to analytics while it is started. [current] holds the screen
 * being reported between start and stop, so stop ends the screen that start began.
 */
class ImageFeedLifecycleCallbacks(
    val lifecycle: Lifecycle,
    private val current: Ref.ObjectRef<Any?>,
    private val component: ImageFeedComponent,
) : Lifecycle.Callbacks {
    override fun onStart() {
        current.element = SCREEN
        component.analytics.startScreen(SCREEN)
    }

    override fun onStop() {
        val screen = current.element as? String ?: return
        current.element = null
        component.analytics.endScreen(screen)
    }

    private companion object {
        const val SCREEN = "imagine"
    }
}
