/*
 * Stands in for the measurement SDK's upload callback interface (play-services-measurement, served
 * on Google's Maven only): told of each uploaded batch.
 */
package app.analytics;

import android.os.IInterface;
import android.os.RemoteException;

public interface IUploadBatchesCallback extends IInterface {
    void onUploadComplete(UploadBatch uploadBatch) throws RemoteException;
}
