// Stands in for coil 2's Target (see coil/ImageLoader.kt): the callbacks of a request's target.
package coil.target

import android.graphics.drawable.Drawable

interface Target {
    fun onStart(placeholder: Drawable?) {}

    fun onError(error: Drawable?) {}

    fun onSuccess(result: Drawable?) {}
}
