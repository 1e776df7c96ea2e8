package app.auth

/** A way to sign in to an existing account. */
enum class LoginMethod {
    Email,
    NativeX,
    Google,
}
