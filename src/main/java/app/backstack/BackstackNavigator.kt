package app.backstack

import com.arkivanov.decompose.router.stack.StackNavigator

/** The navigator of a child stack, with its configurations untyped. */
typealias BackstackNavigator = StackNavigator<Any>
