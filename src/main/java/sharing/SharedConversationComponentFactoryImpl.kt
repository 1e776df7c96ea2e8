package sharing

import com.google.firebase.messaging.s_2

/** The shared conversation component factory: repository, share chooser, analytics and main context. */
class SharedConversationComponentFactoryImpl(@JvmField val dependencies: s_2)
