/*
 * Mutable holder for one email string, null until assigned.
 */
package app.login;

public final class LoginFormState {
   public String email;
}
