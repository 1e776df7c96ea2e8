package app.ui.animation

import W2.h1_2
import h2.D_2
import h2.e_2

suspend fun fadeAnimation(
    visibleState: h1_2,
    animatable: e_2,
) {
    // value must be a Boolean; true animates towards 0, false passes 1 to f.
    if (visibleState.value as Boolean) {
        e_2.c(
            animatable,
            0.0f,
            h2.f_2.m(h2.f_2.p(1000, 0, D_2.a)),
        )
    } else {
        animatable.f(1.0f)
    }
}
