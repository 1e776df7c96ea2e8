package ai.x.grok.main

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Ref
import navigation.deeplink.GrokDeepLink

/**
 * The launcher activity. It has a no-argument constructor and takes what it needs from the
 * Application, so it is built the same way whether or not the host honours the
 * AppComponentFactory.
 */
class GrokActivity : FragmentActivity() {
    /**
     * The link that launched the activity. The root's child factory (app/jobs/ActionDispatcher.kt
     * kind 3) hands it to the root once and clears it.
     */
    val pendingDeepLink = Ref.ObjectRef<GrokDeepLink?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /** The root UI of the current screen. */
    @Composable
    fun Content() {
    }
}
