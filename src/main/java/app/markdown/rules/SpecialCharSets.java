package app.markdown.rules;

import E.ComposeNodeReconciler;

import W7.CursorUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Holds which single-character trigger set each kind selects.
 */
public final class SpecialCharSets {
    public final int kind;

    public SpecialCharSets(int kind) {
        this.kind = kind;
    }

    // Characters that trigger the rule selected by kind.
    public final Set charSet() {
        // Kinds 0 and 1 delegate to CursorUtils.C, while kinds 2 to 5 build the set inline. Any
        // other kind falls to default and gets the same set as kind 2, holding only '<'.
        switch (this.kind) {
            case 0:
                return CursorUtils.C('<');
            case 1:
                return CursorUtils.C('\\');
            case 2:
                {
                    // The char is boxed to a Character, so the set holds Character objects.
                    Object[] chars = {'<'};
                    HashSet set = new HashSet<>(1);
                    Object element = chars[0];
                    Objects.requireNonNull(element);
                    // add returns false only for a repeated element, so with a single element the
                    // first add always succeeds.
                    if (!set.add(element)) {
                        throw new IllegalArgumentException(ComposeNodeReconciler.n(element, "duplicate element: "));
                    }
                    // The result is read-only; add or remove on it throws
                    // UnsupportedOperationException.
                    return Collections.unmodifiableSet(set);
                }
            case 3:
                {
                    Object[] chars = {'\\'};
                    HashSet set = new HashSet<>(1);
                    Object element = chars[0];
                    Objects.requireNonNull(element);
                    if (!set.add(element)) {
                        throw new IllegalArgumentException(ComposeNodeReconciler.n(element, "duplicate element: "));
                    }
                    return Collections.unmodifiableSet(set);
                }
            case 4:
                {
                    Object[] chars = {'`'};
                    HashSet set = new HashSet<>(1);
                    Object element = chars[0];
                    Objects.requireNonNull(element);
                    if (!set.add(element)) {
                        throw new IllegalArgumentException(ComposeNodeReconciler.n(element, "duplicate element: "));
                    }
                    return Collections.unmodifiableSet(set);
                }
            case 5:
                {
                    Object[] chars = {'&'};
                    HashSet set = new HashSet<>(1);
                    Object element = chars[0];
                    Objects.requireNonNull(element);
                    if (!set.add(element)) {
                        throw new IllegalArgumentException(ComposeNodeReconciler.n(element, "duplicate element: "));
                    }
                    return Collections.unmodifiableSet(set);
                }
            default:
                {
                    Object[] chars = {'<'};
                    HashSet set = new HashSet<>(1);
                    Object element = chars[0];
                    Objects.requireNonNull(element);
                    if (!set.add(element)) {
                        throw new IllegalArgumentException(ComposeNodeReconciler.n(element, "duplicate element: "));
                    }
                    return Collections.unmodifiableSet(set);
                }
        }
    }
}
