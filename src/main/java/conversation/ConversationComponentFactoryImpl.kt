package conversation


/** The conversation component factory. */
class ConversationComponentFactoryImpl(@JvmField val dependencies: ConversationDependencies)
