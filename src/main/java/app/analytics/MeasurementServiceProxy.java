/*
 * Client-side Binder proxy that turns each ServiceProxy call into a parcel transaction against a
 * remote measurement service. Every method builds its request the same way: it takes a parcel from
 * obtainRequest, writes the arguments in a fixed order and sends it with a numeric transaction
 * code. Calls that return a value also read the reply and then recycle it. The write order and the
 * code of each call form the contract with the remote stub, so changing either breaks that call
 * without any compile error.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.RemoteProxyBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields of its own, so each call builds and sends its own parcel and calls share no
 * per-call state in this class.
 */
public final class MeasurementServiceProxy extends RemoteProxyBase implements ServiceProxy {
    // Constructors
    public MeasurementServiceProxy(IBinder binder) {
        // The descriptor string must match the interface name that the remote stub expects,
        // character for character.
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService", 3);
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2, RequestInfo requestInfo) throws RemoteException {
        // Both strings are written before the request info, and the remote side reads them back in
        // that same order.
        Parcel parcel = obtainRequest();
        parcel.writeString(str);
        parcel.writeString(str2);
        com.google.android.gms.internal.measurement.y_2.c(parcel, requestInfo);
        Parcel reply = transactWithReply(parcel, 16);
        // The reply is decoded into a typed list of EventRecord through its CREATOR. This must
        // happen before recycle on the next line returns the parcel to the pool.
        ArrayList createTypedArrayList = reply.createTypedArrayList(EventRecord.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void registerEventListener(RequestInfo requestInfo, CountSpan countSpan) throws RemoteException {
        // The request info is written before the span, and no result is read back for this call.
        Parcel parcel = obtainRequest();
        com.google.android.gms.internal.measurement.y_2.c(parcel, requestInfo);
        com.google.android.gms.internal.measurement.y_2.c(parcel, countSpan);
        transactVoid(parcel, 30);
    }

    @Override
    public final void setConsentWithCallback(RequestInfo requestInfo, ConsentSettings consentSettings, IUploadBatchesCallback callback) throws RemoteException {
        Parcel parcel = obtainRequest();
        com.google.android.gms.internal.measurement.y_2.c(parcel, requestInfo);
        com.google.android.gms.internal.measurement.y_2.c(parcel, consentSettings);
        // The callback is written with a different y_2 helper from the two data objects before it.
        // Keep it last, because the remote side reads in this order.
        com.google.android.gms.internal.measurement.y_2.d(parcel, callback);
        transactVoid(parcel, 29);
    }

    @Override
    public final byte[] exportData(CancelledState cancelledState, String str) throws RemoteException {
        // Unlike most calls, this one takes no RequestInfo. The reply is read as a byte array,
        // which is null if the service wrote a null array.
        Parcel parcel = obtainRequest();
        com.google.android.gms.internal.measurement.y_2.c(parcel, cancelledState);
        parcel.writeString(str);
        Parcel reply = transactWithReply(parcel, 9);
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    @Override
    public final List getUserProperties(String str, String str2, boolean z, RequestInfo requestInfo) throws RemoteException {
        Parcel parcel = obtainRequest();
        parcel.writeString(str);
        parcel.writeString(str2);
        ClassLoader classLoader = com.google.android.gms.internal.measurement.y_2.a;
        // The boolean goes on the wire as an int, 1 for true and 0 for false, between the strings
        // and the request info.
        parcel.writeInt(z ? 1 : 0);
        com.google.android.gms.internal.measurement.y_2.c(parcel, requestInfo);
        Parcel reply = transactWithReply(parcel, 14);
        // Reply elements are decoded with the UserAttributeParcel CREATOR, so the returned raw
        // list holds UserAttributeParcel objects.
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserAttributeParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void resetData(RequestInfo requestInfo) throws RemoteException {
        Parcel parcel = obtainRequest();
        com.google.android.gms.internal.measurement.y_2.c(parcel, requestInfo);
        // Several calls here send only the request info and differ only in their transaction code.
        // When copying one as a template, this number must be changed too.
        transactVoid(parcel, 18);
    }

    @Override
    public final void onDestroy(RequestInfo requestInfo) throws RemoteException {
        Parcel parcel = obtainRequest();
        com.google.android.gms.internal.measurement.y_2.c(parcel, requestInfo);
        transactVoid(parcel, 27);
    }

    @Override
    public final void logEventWithTimestamp(String str, String str2, long j, String str3) throws RemoteException {
        Parcel parcel = obtainRequest();
        // The long is written first, ahead of the three strings, even though it is the third
        // parameter. The parcel order follows the remote reader, not the Java signature.
        parcel.writeLong(j);
        parcel.writeString(str);
        parcel.writeString(str2);
        parcel.writeString(str3);
        transactVoid(parcel, 10);
    }

    @Override
    public final List getUserPropertiesByOrigin(String str, String str2, String str3, boolean z) throws RemoteException {
        Parcel parcel = obtainRequest();
        parcel.writeString(null);
        parcel.writeString(str2);
        parcel.writeString(str3);
        ClassLoader classLoader = com.google.android.gms.internal.measurement.y_2.a;
        // The boolean is encoded as 1 or 0, and this variant sends no request info after it.
        parcel.writeInt(z ? 1 : 0);
        Parcel reply = transactWithReply(parcel, 15);
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserAttributeParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void setUserProperty(UserAttributeParcel userAttribute, RequestInfo requestInfo) throws RemoteException {
        Parcel parcel = obtainRequest();
        // The attribute goes before the request info, the reverse of the calls that lead with
        // request info.
        com.google.android.gms.internal.measurement.y_2.c(parcel, userAttribute);
        com.google.android.gms.internal.measurement.y_2.c(parcel, requestInfo);
        transactVoid(parcel, 2);
    }

    @Override
    public final void clearConditionalUserProperty(EventRecord eventRecord, RequestInfo requestInfo) throws RemoteException {
        Parcel parcel = obtainRequest();
        com.google.android.gms.internal.measurement.y_2.c(parcel, eventRecord);
        com.google.android.gms.internal.measurement.y_2.c(parcel, requestInfo);
        transactVoid(parcel, 12);
    }

    @Override
    public final void logEvent(CancelledState cancelledState, RequestInfo requestInfo) throws RemoteException {
        Parcel parcel = obtainRequest();
        com.google.android.gms.internal.measurement.y_2.c(parcel, cancelledState);
        com.google.android.gms.internal.measurement.y_2.c(parcel, requestInfo);
        transactVoid(parcel, 1);
    }

    @Override
    public final void disconnect(RequestInfo requestInfo) throws RemoteException {
        Parcel parcel = obtainRequest();
        com.google.android.gms.internal.measurement.y_2.c(parcel, requestInfo);
        transactVoid(parcel, 6);
    }

    @Override
    public final void endSession(RequestInfo requestInfo) throws RemoteException {
        Parcel parcel = obtainRequest();
        com.google.android.gms.internal.measurement.y_2.c(parcel, requestInfo);
        transactVoid(parcel, 26);
    }

    @Override
    public final List getConditionalUserPropertiesByOrigin(String str, String str2, String str3) throws RemoteException {
        Parcel parcel = obtainRequest();
        parcel.writeString(null);
        parcel.writeString(str2);
        parcel.writeString(str3);
        Parcel reply = transactWithReply(parcel, 17);
        // The reply list holds EventRecord elements, the same type as getConditionalUserProperties
        // returns.
        ArrayList createTypedArrayList = reply.createTypedArrayList(EventRecord.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void beginSession(RequestInfo requestInfo) throws RemoteException {
        Parcel parcel = obtainRequest();
        com.google.android.gms.internal.measurement.y_2.c(parcel, requestInfo);
        transactVoid(parcel, 25);
    }

    @Override
    public final void resetAnalyticsData(RequestInfo requestInfo) throws RemoteException {
        Parcel parcel = obtainRequest();
        com.google.android.gms.internal.measurement.y_2.c(parcel, requestInfo);
        transactVoid(parcel, 4);
    }

    @Override
    public final void setTriggerCallback(RequestInfo requestInfo, Bundle bundle, ITriggerUrisCallback callback) throws RemoteException {
        Parcel parcel = obtainRequest();
        com.google.android.gms.internal.measurement.y_2.c(parcel, requestInfo);
        com.google.android.gms.internal.measurement.y_2.c(parcel, bundle);
        // The request info, bundle and callback are written in parameter order, with the callback
        // written through the y_2 helper that setConsentWithCallback also uses for its callback.
        com.google.android.gms.internal.measurement.y_2.d(parcel, callback);
        transactVoid(parcel, 31);
    }

    @Override
    public final FeedGroupCompanion getSessionInfo(RequestInfo requestInfo) throws RemoteException {
        Parcel parcel = obtainRequest();
        com.google.android.gms.internal.measurement.y_2.c(parcel, requestInfo);
        Parcel reply = transactWithReply(parcel, 21);
        // The reply is decoded with y_2.b using the FeedGroupCompanion CREATOR and then cast. The
        // decoded object is still returned after the reply is recycled.
        FeedGroupCompanion sessionInfo = (FeedGroupCompanion) com.google.android.gms.internal.measurement.y_2.b(reply, FeedGroupCompanion.CREATOR);
        reply.recycle();
        return sessionInfo;
    }

    @Override
    public final void setDefaultEventParameters(RequestInfo requestInfo, Bundle bundle) throws RemoteException {
        Parcel parcel = obtainRequest();
        // The bundle is written before the request info, the reverse of the parameter order,
        // because that is the order the remote side reads.
        com.google.android.gms.internal.measurement.y_2.c(parcel, bundle);
        com.google.android.gms.internal.measurement.y_2.c(parcel, requestInfo);
        transactVoid(parcel, 19);
    }

    @Override
    public final void performAction(RequestInfo requestInfo) throws RemoteException {
        Parcel parcel = obtainRequest();
        com.google.android.gms.internal.measurement.y_2.c(parcel, requestInfo);
        transactVoid(parcel, 20);
    }

    @Override
    public final String getAppInstanceId(RequestInfo requestInfo) throws RemoteException {
        Parcel parcel = obtainRequest();
        com.google.android.gms.internal.measurement.y_2.c(parcel, requestInfo);
        Parcel reply = transactWithReply(parcel, 11);
        // A single string is read from the reply, and it is null if the service wrote null.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }
}
