package app.analytics2

/** A parameter store of the remote config; value is the store's name there. */
enum class ConfigGroup(val value: String) {
  GENERAL("general"),
  ANDROID_CONVERSATION_DEFAULTS("android_conversation_defaults"),
  FILE_UPLOAD("file_upload"),
}
