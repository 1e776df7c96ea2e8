package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializerOrNull
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/** Finds serializers for Java reflection types (Retrofit-style converters hand those over). */
object SerializerLookup {
    /**
     * The serializer of [type] in [module], or null when the type or one of its type arguments has
     * none; [failOnMissing] is kept for the callers' shape (a missing one is always null here).
     */
    @JvmStatic
    fun serializerByJavaType(module: SerializersModule, type: Type, failOnMissing: Boolean): KSerializer<Any>? =
        module.serializerOrNull(type)

    /** The class behind [type]: a parameterized type's raw type, a wildcard's upper bound, an array of the component's class. */
    @JvmStatic
    fun rawClass(type: Type): Class<*> = when (type) {
        is Class<*> -> type
        is ParameterizedType -> rawClass(type.rawType)
        is WildcardType -> rawClass(type.upperBounds.first())
        is GenericArrayType -> java.lang.reflect.Array.newInstance(rawClass(type.genericComponentType), 0).javaClass
        else -> throw IllegalArgumentException("type should be an instance of Class<?>, GenericArrayType, ParameterizedType or WildcardType, but actual argument $type has type ${type.javaClass}")
    }
}
