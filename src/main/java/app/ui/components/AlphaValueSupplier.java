/*
 * Supplies a boxed float chosen by kind and enabled: kind 0 gives 0.4 when enabled and 0.8
 * otherwise, kind 1 gives 0.2 or 0.6, and any other kind defers to TicketDetailContentKt.c.
 */
package app.ui.components;

import functions.Supplier;

import io.intercom.android.sdk.tickets.TicketDetailContentKt;

public final class AlphaValueSupplier implements Supplier
{
    public final int kind;
    public final boolean enabled;

    public AlphaValueSupplier(int i, boolean b)
    {
        this.kind = i;
        this.enabled = b;
    }

    @Override
    public final Object invoke()
    {
        switch (kind) {
            case 0:
                return enabled ? 0.4f : 0.8f;
            case 1:
                    return enabled ? 0.2f : 0.6f;
            default:
                    return TicketDetailContentKt.c(enabled);
        }
    }
}
