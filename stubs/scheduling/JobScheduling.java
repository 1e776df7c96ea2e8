/*
 * Stands in for the measurement SDK's job scheduling (play-services-measurement, served on Google's
 * Maven only), as AppComponents hands it out; no member is called.
 */
package scheduling;

public interface JobScheduling {
}
