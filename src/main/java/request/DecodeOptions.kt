package request

import android.content.Context

/** What a decode is for: the context it decodes in. */
interface DecodeOptions {
    fun context(): Context
}
