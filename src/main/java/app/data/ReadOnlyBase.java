/*
 * Abstract subclass of ReadOnlyRoot that adds no members or behavior.
 */
package app.data;

public abstract class ReadOnlyBase extends ReadOnlyRoot {
}
