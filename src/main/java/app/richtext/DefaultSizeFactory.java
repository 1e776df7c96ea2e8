/*
 * Shared factory that returns a fresh t_2 holding the constant t_2.b on every call.
 */
package app.richtext;

import Se.a_2;
import p3.t_2;

public final class DefaultSizeFactory implements a_2 {
    public static final DefaultSizeFactory INSTANCE = new DefaultSizeFactory();

    @Override
    public final Object invoke() {
        long j = t_2.b;
        return new t_2(j);
    }
}
