package account

/** A provider whose sign-in page the app opens in the browser. */
enum class LoginProvider {
    X,
}
