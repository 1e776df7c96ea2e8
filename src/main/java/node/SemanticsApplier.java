/*
 * A node that gives its layout child parent data: apply gets the density scope and the parent data
 * so far and returns the new parent data.
 */
package node;

import unit.ItemScope;

public interface SemanticsApplier {
    Object apply(ItemScope scope, Object parentData);
}
