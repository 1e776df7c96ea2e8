/*
 * Stateless chat action with one shared INSTANCE.
 */
package app.chat2;

public final class LoginClicked implements ChatAction {
    public static final LoginClicked INSTANCE = new LoginClicked();

    @Override
    public boolean equals(Object other) {
        // equals accepts any LoginClicked, so a second instance still equals INSTANCE and hashes
        // to the same constant.
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1787190469;
    }

    @Override
    public String toString() {
        return "LoginClicked";
    }
}
