package sessionstate

import credentials.CredentialsRepository

/** Gives the session's credentials to those that check sign-in. */
class AuthRepository(@JvmField val session: CredentialsRepository)
