/*
 * Runtime-retained annotation carrying a string value and an encoding that defaults to "binary".
 */
package bh;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface q {
    String encoding() default "binary";

    String value() default "";
}
