// Stand-in for com.google.android.gms.common.internal.Preconditions (Play services): the null check.
package com.google.android.gms.common.internal

object Preconditions {
    @JvmStatic
    fun <T : Any> checkNotNull(reference: T?): T = reference ?: throw NullPointerException("null reference")
}
