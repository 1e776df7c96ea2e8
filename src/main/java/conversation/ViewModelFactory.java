/*
 * Shared factory that returns a new FlowOwner on every get call and never caches one.
 */
package conversation;

import app.inject.Factory;

public final class ViewModelFactory implements Factory {

    public static final ViewModelFactory instance;

    static {
        instance = new ViewModelFactory();
    }

    @Override
    public final Object get() {
        return new FlowOwner();
    }
}
