package settings.stack

/** The screens of the settings stack; each is an object with no fields, encoded by name. */
sealed class Config {
    object Root : Config()

    object DataControls : Config()

    object RecentlyDeletedConversation : Config()

    object SharedLinks : Config()

    object UserProfile : Config()
}
