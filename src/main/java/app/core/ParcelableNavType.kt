/*
 * Writes an argument of a Parcelable or Serializable class to a Bundle and reads it back, checking
 * the class once at construction; equality and hashing depend only on valueClass.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * NavType for a Parcelable or Serializable object that can be passed as an argument
 */
public class ParcelableNavType<D : Any>(public val valueClass: Class<D>) : NavType<D?>(true) {
    init {
        // Fails with IllegalArgumentException at construction, so put never gets a checked value
        // that fits neither branch.
        require(Parcelable::class.java.isAssignableFrom(valueClass) ||
            Serializable::class.java.isAssignableFrom(valueClass)) {
            "$valueClass does not implement Parcelable or Serializable."
        }
    }

    override fun get(bundle: Bundle, key: String): D? {
        return bundle.get(key) as D?
    }

    override fun parseValue(value: String): D? {
        throw UnsupportedOperationException("Parcelables don't support default values.")
    }

    override fun put(bundle: Bundle, key: String, value: D?) {
        // Throws ClassCastException for a non-null value that is not a valueClass instance; null
        // passes.
        valueClass.cast(value)
        // A null value is stored as a null Parcelable
        when {
            // Parcelable is tested before Serializable, so a class that implements both is stored
            // as a Parcelable.
            value == null || value is Parcelable -> bundle.putParcelable(key, value as Parcelable?)
            value is Serializable -> bundle.putSerializable(key, value)
        }
    }

    override val name: String
        get() = valueClass.name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || ParcelableNavType::class.java != other::class.java) return false

        other as ParcelableNavType<*>

        return valueClass == other.valueClass
    }

    override fun hashCode() = valueClass.hashCode()
}
