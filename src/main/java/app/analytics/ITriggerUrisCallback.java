/*
 * Binder callback interface that receives a list of trigger URIs.
 */
package app.analytics;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ITriggerUrisCallback extends IInterface {
    void onTriggerUris(List uris) throws RemoteException;
}
