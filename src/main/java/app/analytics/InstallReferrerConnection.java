/*
 * Serves as an Android ServiceConnection for the Play Store install referrer service, with two
 * modes set by the constructor. In mode 0 it wraps the binder for the checker's helper and posts a
 * BoundTask to that helper's scheduler, and it logs a null binder or a runtime failure as a
 * warning. In mode 1 it stores the wrapped service in the client state, sets connectionState to 2
 * and calls handleInstallReferrerSetup with 0. On disconnect, mode 1 clears that state and reports
 * the event to every logger that passes the level filter. The framework invokes these callbacks
 * after a bind.
 */
package app.analytics;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import java.util.ArrayList;
import java.util.Objects;

public final class InstallReferrerConnection implements ServiceConnection {
    /**
     * 0 selects the checker mode and 1 the client-state mode, and the value chooses the branch in
     * both callbacks.
     */
    public final int kind;
    public final Object target;
    /**
     * In mode 1 this holds the dispatcher that is called on connect.
     */
    public final Object payload;

    public InstallReferrerConnection(referrer.ReferrerClientState target, TaskDispatcher payload) {
        kind = 1;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The checker must not be null, because every mode-0 callback reads its service log.
     */
    public InstallReferrerConnection(InstallReferrerChecker checker, String payload) {
        kind = 0;
        Objects.requireNonNull(checker);
        this.target = checker;
        this.payload = payload;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        Object target = this.target;
        switch (kind) {
            case 0:
                InstallReferrerChecker checker = (InstallReferrerChecker) target;
                if (binder != null) {
                    try {
                        int version = com.google.android.gms.internal.measurement.A_2.d;
                        // queryLocalInterface returns the in-process implementation when the
                        // service runs in this process; otherwise the raw binder is wrapped in a
                        // proxy.
                        IInterface serviceInterface = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                        com.google.android.gms.internal.measurement.B_2 service;
                        if (serviceInterface instanceof com.google.android.gms.internal.measurement.B_2) {
                            service = (com.google.android.gms.internal.measurement.B_2) serviceInterface;
                        } else {
                            service = new com.google.android.gms.internal.measurement.z_2(binder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService", 3);
                        }
                        if (service == null) {
                            ImageFeedAction logger = checker.service.log;
                            ContentHelper.checkInitialized(logger);
                            logger.warn.log("Install Referrer Service implementation was not found");
                        } else {
                            ContentHelper helper = checker.service;
                            ImageFeedAction logger = helper.log;
                            ContentHelper.checkInitialized(logger);
                            logger.verbose.log("Install Referrer Service connected");
                            EffectEvent effectEvent = helper.scheduler;
                            ContentHelper.checkInitialized(effectEvent);
                            // The work is posted to the scheduler, so it runs later there rather
                            // than inside onServiceConnected.
                            effectEvent.post(new work.BoundTask(this, service, this));
                        }
                    } catch (RuntimeException e) {
                        ImageFeedAction logger = checker.service.log;
                        ContentHelper.checkInitialized(logger);
                        logger.warn.logWithArg(e, "Exception occurred while calling Install Referrer API");
                    }
                } else {
                    ImageFeedAction logger = checker.service.log;
                    ContentHelper.checkInitialized(logger);
                    logger.warn.log("Install Referrer connection returned with null binder");
                }
                return;
            default:
                app.util.AppUtils.logVerbose("Install Referrer service connected.");
                int version = referrerapi.ReferrerServiceStub.stubVersion;
                referrerapi.ReferrerService connector;
                // A null binder leaves the stored service null, but the state is still set to 2
                // and the dispatcher is still called.
                if (binder == null) {
                    connector = null;
                } else {
                    IInterface serviceInterface = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                    connector = serviceInterface instanceof referrerapi.ReferrerService ? (referrerapi.ReferrerService) serviceInterface : new referrerapi.ReferrerServiceProxy(binder);
                }
                referrer.ReferrerClientState state = (referrer.ReferrerClientState) target;
                state.service = connector;
                state.connectionState = 2;
                ((TaskDispatcher) payload).handleInstallReferrerSetup(0);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        switch (kind) {
            case 0:
                ImageFeedAction logger = ((InstallReferrerChecker) target).service.log;
                ContentHelper.checkInitialized(logger);
                logger.verbose.log("Install Referrer Service disconnected");
                break;
            default:
                app.util.AppUtils.logWarn("Install Referrer service disconnected.");
                referrer.ReferrerClientState state = (referrer.ReferrerClientState) target;
                // Clearing the service and resetting connectionState to 0 undoes what
                // onServiceConnected set.
                state.service = null;
                state.connectionState = 0;
                String message = logging.LogRegistry.formatMessage("InstallReferrerExtractor", "Install Referrer Service disconnected");
                // One entry is built and shared by every selected logger.
                logging.LogEntry entry = new logging.LogEntry(message, null);
                Iterable iterable = (Iterable) logging.LogRegistry.loggers.values();
                ArrayList loggers = new ArrayList<>();
                // Keep only loggers whose level admits errors.
                for (Object item : iterable) {
                    Object current;
                    Object candidate = current = item;
                    if (((logging.Logger2) current).getLevel().compareTo(logging.LogLevel.Error) <= 0) {
                        loggers.add(candidate);
                    }
                }
                // Loggers are collected first and called afterwards, so no logging runs while the
                // registry's values are being iterated.
                for (logging.Logger2 logger2 : (ArrayList<logging.Logger2>) loggers) {
                    logger2.log("InstallReferrerExtractor", entry, "Install Referrer Service disconnected");
                }
        }
    }
}
