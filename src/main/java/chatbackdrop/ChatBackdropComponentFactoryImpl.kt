package chatbackdrop

import backdrop.ChatBackdropDependencies

/** The chat backdrop component factory. */
class ChatBackdropComponentFactoryImpl(@JvmField val dependencies: ChatBackdropDependencies)
