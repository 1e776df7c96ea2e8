/*
 * Six SpringSpec constants, built once in the static initializer and read through static fields;
 * instance is the single SpringSpecs object.
 */
package app.ui.compose2;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.SpringSpec;

public final class SpringSpecs implements SpringSpecsHolder {
    public static final SpringSpecs instance;
    public static final SpringSpec mediumSpring;
    public static final SpringSpec fastSpring;
    public static final SpringSpec slowSpring;
    public static final SpringSpec mediumCriticalSpring;
    public static final SpringSpec fastCriticalSpring;
    public static final SpringSpec slowCriticalSpring;

    static {
        SpringSpecs specs = new SpringSpecs();
        instance = specs;

        // The three non-critical springs all pass 0.9 as the first argument and differ only in the
        // second: 300 for slow, 700 for medium, 1400 for fast.
        mediumSpring = AnimationSpecKt.spring(0.9f, 700.0f, null);

        fastSpring = AnimationSpecKt.spring(0.9f, 1400.0f, null);

        slowSpring = AnimationSpecKt.spring(0.9f, 300.0f, null);

        // The critical set passes 1.0 with 800, 1600 and 3800. Each of these is higher than the
        // value of its non-critical counterpart.
        mediumCriticalSpring = AnimationSpecKt.spring(1.0f, 1600.0f, null);

        fastCriticalSpring = AnimationSpecKt.spring(1.0f, 3800.0f, null);

        slowCriticalSpring = AnimationSpecKt.spring(1.0f, 800.0f, null);
    }
}
