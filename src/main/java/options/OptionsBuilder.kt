package options

import android.content.Context

/** Builds the image loader's options; [allowHardware] lets bitmaps live in graphics memory. */
class OptionsBuilder(@JvmField var allowHardware: Boolean) {
    @JvmField var context: Context? = null

    fun build(): Options = Options(context, allowHardware)

    /** The built options. */
    data class Options(val context: Context?, val allowHardware: Boolean)

    companion object {
        @JvmStatic
        fun applyContext(builder: OptionsBuilder, context: Context) {
            builder.context = context.applicationContext ?: context
        }
    }
}
