package app.grok.tasks

import javax.inject.Provider

/**
 * An untyped provider of one dependency of the graph; callers cast what get() returns.
 */
fun interface DependencyProvider : Provider<Any?>
