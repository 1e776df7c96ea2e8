/*
 * The project's own helpers that the sources call through this merged name: the credential
 * headers of a request.
 */
package com.google.android.gms.internal.measurement

import credentials.CredentialsRepository
import okhttp3.Request

object G1_2 {
    /**
     * Sets on [builder] the headers of the current credential of each repository in
     * [headerProviders]; with no credential, nothing is added.
     */
    @JvmStatic
    fun k(builder: Request.Builder, headerProviders: Set<*>) {
        headerProviders.forEach { provider ->
            (provider as? CredentialsRepository)?.current?.headers?.forEach { (name, value) -> builder.header(name, value) }
        }
    }
}
