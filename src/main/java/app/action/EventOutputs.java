package app.action;

import app.billing.BillingHolder;

/**
 * The SuperGrok upgrade child's helper: only carries the upgrade component factory.
 */
public final class EventOutputs {
    public final BillingHolder factory;

    public EventOutputs(BillingHolder factory) {
        this.factory = factory;
    }
}
