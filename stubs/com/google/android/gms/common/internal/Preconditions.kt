// Stand-in for com.google.android.gms.common.internal.Preconditions (Play services): the null check
// and the empty-string check.
package com.google.android.gms.common.internal

object Preconditions {
    @JvmStatic
    fun <T : Any> checkNotNull(reference: T?): T = reference ?: throw NullPointerException("null reference")

    @JvmStatic
    fun checkNotEmpty(string: String?): String {
        if (string.isNullOrEmpty()) {
            throw IllegalArgumentException("Given String is empty or null")
        }
        return string
    }
}
