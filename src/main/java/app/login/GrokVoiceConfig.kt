package app.login

/**
 * A one-argument callback of the login screen's body that forwards to the component; kind 1 (the
 * only one built, by LoginScreenContent2) is the create-new-account choice offered when the account
 * already exists, and ignores its argument.
 */
class GrokVoiceConfig(@JvmField val component: SingleMediaLayout, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        component.onCreateAccountTapped()
        return Unit
    }
}
