/*
 * Runtime-kept annotation that names a serializer class in with, defaulting to the KSerializer
 * interface.
 */
package app.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlinx.serialization.KSerializer;

@Retention(RetentionPolicy.RUNTIME)
public @interface WithSerializer {
    Class<?> with() default KSerializer.class;
}
