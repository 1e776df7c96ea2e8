/*
 * Declares the measurement operations a backend must provide: logging events with an origin,
 * setting and reading conditional and user properties, timing ad-unit exposure, setting default
 * event parameters, and looking up app, instance and screen identifiers.
 */
package app.analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AppMeasurementProxy {
    void logEvent(Bundle bundle, String event, String origin);

    String getAppInstanceId();

    void setConditionalUserProperty(Bundle r, String event, String origin);

    String getGmpAppId();

    void setDefaultEventParameters(Bundle bundle);

    void beginAdUnitExposure(String adUnitId);

    void endAdUnitExposure(String adUnitId);

    long generateInstanceId();

    List getConditionalUserProperties(String origin, String prefix);

    int getMaxUserProperties(String origin);

    String getCurrentScreenName();

    String getCurrentScreenClass();

    Map getUserProperties(String origin, String name, boolean includeInternal);
}
