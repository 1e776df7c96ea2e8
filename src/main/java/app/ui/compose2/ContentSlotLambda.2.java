/*
 * Function2 over a Composer and an int. When N returns true, it wraps width and content in a
 * SizedContentLambda, passes that through e3.e_2.d under a fixed key, and hands the result, the
 * stored color and the slot to T2.k0_2.a. When N returns false, it calls Q instead.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ContentSlotLambda implements Function2 {
    public final long color;
    public final S3.X_2 slot;
    public final float width;
    public final Function2 content;

    public ContentSlotLambda(long color, S3.X_2 slot, float width, Function2 content) {
        float f = V2.w_2.a;
        this.color = color;
        this.slot = slot;
        this.width = width;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        W2.s_2 composerImpl = (W2.s_2) composer;
        // the composer decides from the changed bits whether the body has to run
        if (composerImpl.N(intValue & 1, (intValue & 3) != 2)) {
            float f = V2.w_2.a;
            float f2 = this.width;
            Function2 function2 = this.content;
            e3.d_2 lambda = e3.e_2.d(-1767363041, new SizedContentLambda(f2, function2), composerImpl);
            T2.k0_2.a(this.color, this.slot, lambda, composerImpl, 384);
        } else {
            // On this path none of the stored fields are read.
            composerImpl.Q();
        }
        return Ce.E_2.a;
    }
}
