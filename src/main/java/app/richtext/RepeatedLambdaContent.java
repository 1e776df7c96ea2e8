/*
 * Draws content in one of three ways, chosen by classId. Branch 0 treats content as rows of
 * Function2 cells and draws every cell in order. Branches 1 and 2 treat count as an index: they
 * look up the interval that holds it and invoke that interval's stored lambda with the offset
 * inside it.
 */
package app.richtext;

import androidx.compose.foundation.lazy.LazyItemScopeImpl;
import androidx.compose.foundation.lazy.LazyListInterval;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.layout.IntervalList;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridInterval;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScopeImpl;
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
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    for (List list : (List<List>) this.content) {
                        // Every row must have exactly count cells. A shorter or longer row throws
                        // IllegalStateException before that row's cells are drawn, though earlier
                        // rows have already been drawn.
                        if (list.size() != this.count) {
                            throw new IllegalStateException("Check failed.");
                        }
                        Composer rowComposer = composer;
                        // W and p(false) surround each row, giving one matched pair of calls per
                        // row even when the row is empty.
                        rowComposer.startReplaceGroup(-1163702887);
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            ((Function2) it.next()).invoke(rowComposer, 0);
                        }
                        rowComposer.endReplaceGroup();
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                boolean notSkippable = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composerImpl = composer2;
                if (composerImpl.shouldExecute(notSkippable, forceFlag)) {
                    // count minus interval.a gives the position within the interval. For example,
                    // count 7 in an interval whose a is 5 passes 2 to the lambda.
                    IntervalList.Interval interval = ((LazyListIntervalContent) this.content).getIntervals().get(this.count);
                    ((LazyListInterval) interval.getValue()).getItem().invoke(new LazyItemScopeImpl(), Integer.valueOf(this.count - interval.getStartIndex()), composerImpl, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                boolean notSkippable2 = (changed2 & 3) != 2;
                int forceFlag2 = changed2 & 1;
                Composer composerImpl2 = composer3;
                if (composerImpl2.shouldExecute(notSkippable2, forceFlag2)) {
                    // Same lookup as branch 1, using the w2 types and their c fields.
                    IntervalList.Interval interval2 = ((LazyStaggeredGridIntervalContent) this.content).getIntervals().get(this.count);
                    ((LazyStaggeredGridInterval) interval2.getValue()).getItem().invoke(LazyStaggeredGridItemScopeImpl.INSTANCE, Integer.valueOf(this.count - interval2.getStartIndex()), composerImpl2, 6);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
