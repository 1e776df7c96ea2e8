// Stands in for Retrofit's Converter (served on Maven Central, but the code calls it under this name): turns one value into another.
package converter

interface ValueConverter {
    fun serializeValue(value: Any?): Any?
}
