package app.support

import android.content.Context
import android.content.SharedPreferences

/** The shared preferences of the messaging setup. */
object BuiltinSerializers {
    @JvmStatic
    fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
}
