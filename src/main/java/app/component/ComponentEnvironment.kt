package app.component

/** A component's Decompose context (lifecycle, state keeper, instance keeper, back handler), under the name the tasks screen uses. */
typealias ComponentEnvironment = com.arkivanov.decompose.ComponentContext
