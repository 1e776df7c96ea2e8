// Stands in for media3's extractor-extension loader (androidx.media3, Google's Maven only): finds an
// optional extractor class by name.
package extension

import java.lang.reflect.Constructor

class ExtensionLoader(private val className: String) {
    @Throws(ClassNotFoundException::class)
    fun getConstructor(): Constructor<*>? = Class.forName(className).getConstructor()
}
