/*
 * Stands in for Firebase's event subscriber (firebase-components, served on Google's Maven only).
 */
package events;

public interface EventSubscriber {
}
