// Stands in for androidx.activity.result.PickVisualMediaRequest (androidx.activity, served from
// Google's Maven only): the photo picker's request, made with its Builder.
package androidx.activity.result

class PickVisualMediaRequest internal constructor() {
    class Builder {
        fun build(): PickVisualMediaRequest = PickVisualMediaRequest()
    }
}
