package chatcontent

import com.google.firebase.messaging.s_2

/** The chat content component factory: chat controller, analytics, application context and task overlay factory. */
class ChatContentComponentFactoryImpl(@JvmField val dependencies: s_2)
