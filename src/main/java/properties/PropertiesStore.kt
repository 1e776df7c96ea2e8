package properties

/** The chat backdrop component factory, under the conversation page's name. */
typealias PropertiesStore = chatbackdrop.ChatBackdropComponentFactoryImpl
