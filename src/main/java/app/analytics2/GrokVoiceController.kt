package app.analytics2

/**
 * A parameter read from a parameter store of the remote config (GrokConfig.getScopedIntParameter);
 * value is the parameter's name there.
 */
enum class GrokVoiceController(val value: String) {
  USER_SATISFACTION_POINTS_TO_SHOW_RATE("user_satisfaction_points_to_show_rate"),
  CUSTOM_PERSONALITY("custom_personality"),
  IMAGE_GENERATION_COUNT("image_generation_count"),
  FILE_UPLOAD_MAX_SIZE("max_size"),
  FILE_UPLOAD_MAX_SIZE_MB("max_size_mb"),
  FILE_UPLOAD_QUALITY("quality"),
}
