/*
 * Stands in for the measurement SDK's service host (play-services-measurement, served on Google's
 * Maven only) as the install-referrer check and the flag fetch reach its component scope: flags,
 * app identity and service client.
 */
package app.analytics;

public final class ServiceHost {
    public final ContentHelper helper;
    public final FlagReader config = new FlagReader();
    private ServiceClient client;

    public ServiceHost(ContentHelper helper) {
        this.helper = helper;
    }

    public MeasurementService.Identity identity() {
        return new MeasurementService.Identity(helper.context.getPackageName());
    }

    public synchronized ServiceClient client() {
        if (client == null) {
            client = new ServiceClient(MeasurementContext.getInstance(helper.context, null, null));
        }
        return client;
    }
}
