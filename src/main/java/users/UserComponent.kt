package users

import okhttp3.Interceptor

/** The part of a user's component the image loader's client uses: it adds the user's headers. */
interface UserComponent : Interceptor
