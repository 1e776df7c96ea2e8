package container

import androidx.lifecycle.Lifecycle

/** A host of composed content, tied to [lifecycle]; [disposed] once it is destroyed. */
class ComposeContainer(@JvmField val lifecycle: Lifecycle) {
    @JvmField var disposed: Boolean = false
}
