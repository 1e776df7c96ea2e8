/*
 * Contract for a holder whose getValue yields its possibly deferred value.
 */
package app.common2;

public interface Lazy {

    Object getValue();
}
