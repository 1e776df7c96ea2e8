/*
 * Draws content in one of three ways, chosen by classId. Branch 0 treats content as rows of
 * Function2 cells and draws every cell in order. Branches 1 and 2 treat count as an index: they
 * look up the interval that holds it and invoke that interval's stored lambda with the offset
 * inside it.
 */
package app.richtext;

import androidx.compose.runtime.Composer;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class RepeatedLambdaContent implements Function2 {
    public final int classId;
    public final Object content;
    public final int count;

    public RepeatedLambdaContent(Object content, int count, int classId) {
        this.classId = classId;
        this.content = content;
        this.count = count;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                // When the low two bits equal 2 the caller may skip. If z() also returns true, Q()
                // runs and nothing is drawn. With changed 3 the check fails at once and the cells
                // are drawn.
                if ((((Number) changedArg).intValue() & 3) == 2 && ((W2.s_2) composer).z()) {
                    ((W2.s_2) composer).Q();
                } else {
                    for (List list : (List<List>) this.content) {
                        // Every row must have exactly count cells. A shorter or longer row throws
                        // IllegalStateException before that row's cells are drawn, though earlier
                        // rows have already been drawn.
                        if (list.size() != this.count) {
                            throw new IllegalStateException("Check failed.");
                        }
                        W2.s_2 rowComposer = (W2.s_2) composer;
                        // W and p(false) surround each row, giving one matched pair of calls per
                        // row even when the row is empty.
                        rowComposer.W(-1163702887);
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            ((Function2) it.next()).invoke(rowComposer, 0);
                        }
                        rowComposer.p(false);
                    }
                }
                return Ce.E_2.a;
            case 1:
                Composer composer2 = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                boolean notSkippable = (changed & 3) != 2;
                int forceFlag = changed & 1;
                W2.s_2 composerImpl = (W2.s_2) composer2;
                if (composerImpl.N(forceFlag, notSkippable)) {
                    // count minus interval.a gives the position within the interval. For example,
                    // count 7 in an interval whose a is 5 passes 2 to the lambda.
                    v2.i_2 interval = ((u2.k_2) this.content).b.d.g(this.count);
                    ((u2.i_2) interval.c).d.invoke(u2.l_2.a, Integer.valueOf(this.count - interval.a), composerImpl, 6);
                } else {
                    composerImpl.Q();
                }
                return Ce.E_2.a;
            default:
                Composer composer3 = (Composer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                boolean notSkippable2 = (changed2 & 3) != 2;
                int forceFlag2 = changed2 & 1;
                W2.s_2 composerImpl2 = (W2.s_2) composer3;
                if (composerImpl2.N(forceFlag2, notSkippable2)) {
                    // Same lookup as branch 1, using the w2 types and their c fields.
                    v2.i_2 interval2 = ((w2.e_2) this.content).b.c.g(this.count);
                    ((w2.c_2) interval2.c).c.invoke(w2.g_2.a, Integer.valueOf(this.count - interval2.a), composerImpl2, 6);
                } else {
                    composerImpl2.Q();
                }
                return Ce.E_2.a;
        }
    }
}
