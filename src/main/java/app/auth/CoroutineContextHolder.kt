package app.auth

/**
 * The auth initialisation the repositories hand to each call (ApiCallHelper's session slot); the
 * calls here read nothing from it.
 */
class CoroutineContextHolder
