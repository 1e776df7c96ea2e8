/*
 * Modifier node whose apply ignores both arguments and returns the node itself as the parent data.
 */
package app.layout;

import modifier.NodeBase;

import node.SemanticsApplier;

import unit.ItemScope;

public final class SelfReturningModifierNode extends NodeBase implements SemanticsApplier {

    public Object cachedValue;

    public SelfReturningModifierNode() {
        super();
    }

    @Override
    public final Object apply(ItemScope scope, Object parentData) {
        return this;
    }


}
