/*
 * Sends a SignInPage effect carrying a fixed sign-in URL through effectHandler.
 */
package app.login

internal suspend fun LoginComponent.openSignInPage() {
    effectHandler.send(SignInPage("https://accounts.example/sign-in?redirect=grok-app"))
}
