/*
 * Binder interface for a remote measurement service, covering events, user properties, conditional
 * user properties, consent, sessions, data export and callbacks. MeasurementServiceProxy
 * implements it by turning each call into a transaction, and every method can throw
 * RemoteException. Most calls take a RequestInfo; the exceptions are exportData,
 * logEventWithTimestamp and the by-origin queries.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ServiceProxy extends IInterface {
    // Services
    List getConditionalUserProperties(String str, String str2, RequestInfo requestInfo) throws RemoteException;

    void registerEventListener(RequestInfo requestInfo, CountSpan countSpan) throws RemoteException;

    void setConsentWithCallback(RequestInfo requestInfo, ConsentSettings consentSettings, IUploadBatchesCallback callback) throws RemoteException;

    /**
     * May return null when the service replies with a null array.
     */
    byte[] exportData(CancelledState CancelledState, String str) throws RemoteException;

    /**
     * Returns a raw List, which the proxy fills with UserAttributeParcel elements.
     */
    List getUserProperties(String str, String str2, boolean z, RequestInfo requestInfo) throws RemoteException;

    void resetData(RequestInfo requestInfo) throws RemoteException;

    void onDestroy(RequestInfo requestInfo) throws RemoteException;

    void logEventWithTimestamp(String str, String str2, long j, String str3) throws RemoteException;

    List getUserPropertiesByOrigin(String str, String str2, String str3, boolean z) throws RemoteException;

    void setUserProperty(UserAttributeParcel UserAttributeParcel, RequestInfo requestInfo) throws RemoteException;

    void clearConditionalUserProperty(EventRecord EventRecord, RequestInfo requestInfo) throws RemoteException;

    void logEvent(CancelledState CancelledState, RequestInfo requestInfo) throws RemoteException;

    void disconnect(RequestInfo requestInfo) throws RemoteException;

    void endSession(RequestInfo requestInfo) throws RemoteException;

    List getConditionalUserPropertiesByOrigin(String str, String str2, String str3) throws RemoteException;

    void beginSession(RequestInfo requestInfo) throws RemoteException;

    void resetAnalyticsData(RequestInfo requestInfo) throws RemoteException;

    void setTriggerCallback(RequestInfo requestInfo, Bundle bundle, ITriggerUrisCallback callback) throws RemoteException;

    FeedGroupCompanion getSessionInfo(RequestInfo requestInfo) throws RemoteException;

    void setDefaultEventParameters(RequestInfo requestInfo, Bundle bundle) throws RemoteException;

    void performAction(RequestInfo requestInfo) throws RemoteException;

    String getAppInstanceId(RequestInfo requestInfo) throws RemoteException;
}
