/*
 * Immutable value holding whether the tasks item is shown, with equality, hashing and text form
 * based only on that flag.
 */
package app.chat.list;

public final class State {
    public final boolean isTasksItemVisible;

    public State(boolean isTasksItemVisible) {
        this.isTasksItemVisible = isTasksItemVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof State)) {
            return false;
        }
        return this.isTasksItemVisible == ((State) obj).isTasksItemVisible;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so equal states hash equally.
        return Boolean.hashCode(this.isTasksItemVisible);
    }

    @Override
    public final String toString() {
        return new StringBuilder("State(isTasksItemVisible=").append(this.isTasksItemVisible).append(")").toString();
    }
}
