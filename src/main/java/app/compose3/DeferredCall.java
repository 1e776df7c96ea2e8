/*
 * Packages a two-argument function with a fixed argument and index, so it can be run later as a
 * zero-argument Supplier. Both kind values take the same path: the index is boxed, block receives
 * the argument and the index, and Unit is returned.
 */
package app.compose3;

import app.common2.Unit;

import functions.Supplier;

import kotlin.jvm.functions.Function2;

public final class DeferredCall implements Supplier {
    public final Function2 block;
    public final int index;
    public final int kind;
    public final Object argument;

    public DeferredCall(Function2 block, Object argument, int index, int kind) {
        this.kind = kind;
        this.block = block;
        this.argument = argument;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
             case 0: {
                Integer boxedIndex = index;
                block.invoke(argument, boxedIndex);
                return Unit.instance;
             }
             default: {
                Integer boxedIndex = index;
                block.invoke(argument, boxedIndex);
                return Unit.instance;
             }
        }
    }
}
