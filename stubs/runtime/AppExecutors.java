/*
 * Stands in for the measurement SDK's executor holder (play-services-measurement, served on
 * Google's Maven only), as AppComponents hands it out; no member is called.
 */
package runtime;

public interface AppExecutors {
}
