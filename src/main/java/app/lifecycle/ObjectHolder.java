/*
 * Mutable box for one object reference, null when built without an argument.
 */
package app.lifecycle;

public final class ObjectHolder {
    public Object value;
    public ObjectHolder(Object v) { value = v; }
    public ObjectHolder() {}
}
