package app.data;

/**
 * Root of the read-only collections: Kotlin's AbstractCollection.
 */
public abstract class ReadOnlyRoot extends kotlin.collections.AbstractCollection {
}
