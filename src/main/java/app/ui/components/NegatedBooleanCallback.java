/*
 * Action that reports the opposite of a captured boolean to onToggle, then returns Unit.
 */
package app.ui.components;

import kotlin.Unit;

import functions.Supplier;

import kotlin.jvm.functions.Function1;

public final class NegatedBooleanCallback implements Supplier
{
        public final int kind;
        public final Function1 onToggle;
        public final boolean enabled;

            public NegatedBooleanCallback(Function1 onToggle, boolean enabled, int kind)
            {
            this.kind = kind;
            this.onToggle = onToggle;
            this.enabled = enabled;
        }

            @Override
            public final Object invoke()
            {
            // For any kind the result is the same: onToggle gets !enabled, so enabled true sends
            // false and enabled false sends true.
            switch (kind) {
            case 0: {
                Boolean negated = !enabled;
                onToggle.invoke(negated);
            return Unit.INSTANCE;
            }
            case 1: {
                Boolean negated = !enabled;
                onToggle.invoke(negated);
            return Unit.INSTANCE;
            }
            default: {
                Boolean negated = !enabled;
                onToggle.invoke(negated);
            return Unit.INSTANCE;
            }
            }
        }
}
