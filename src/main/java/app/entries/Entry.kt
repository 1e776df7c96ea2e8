package app.entries

import app.callbacks.EffectHandle
import com.arkivanov.essenty.lifecycle.LifecycleRegistry

/** One entry a component keeps until it is destroyed. */
sealed interface Entry

/** A held resource and the lifecycle of what holds it: both end with the component. */
class ResourceEntry(val resource: EffectHandle, val lifecycle: LifecycleRegistry) : Entry

/** A slot that holds nothing. */
object EmptyEntry : Entry
