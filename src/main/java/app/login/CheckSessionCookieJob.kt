package app.login

/**
 * What the login screen runs each time it resumes (LifecycleEventHandler kind 3): the stored
 * session and pending sign-in check its start runs, so a sign-in finished elsewhere is picked up.
 */
class CheckSessionCookie(private val component: LoginComponent) {
    suspend fun invoke() = component.checkSessionCookie()
}
