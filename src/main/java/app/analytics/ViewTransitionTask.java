/*
 * Holds deferred work run as a Runnable in one of two modes. Mode 0 delivers an upload result: it
 * passes count as the status code, along with the exception and body, to the request's callback.
 * Mode 1 walks count index positions and sets matching transition names on two view lists.
 */
package app.analytics;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public final class ViewTransitionTask implements Runnable {
    public final int kind;
    public final int count;
    public final Object sources;
    /**
     * Typed Serializable so it fits both modes: an IOException in mode 0 and an ArrayList of names
     * in mode 1.
     */
    public final Serializable firstList;
    public final Object secondList;
    public final Object thirdList;

    public ViewTransitionTask(UploadRequest sources, int count, IOException firstList, byte[] secondList, Map thirdList) {
        kind = 0;
        this.sources = sources;
        this.count = count;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
    }

    /**
     * All four lists need at least count entries, or run throws IndexOutOfBoundsException.
     */
    public ViewTransitionTask(int count, ArrayList sources, ArrayList firstList, ArrayList secondList, ArrayList thirdList) {
        kind = 1;
        this.count = count;
        this.sources = sources;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
    }

    @Override
    public final void run() {
        Object secondList = this.secondList;
        Serializable firstList = this.firstList;
        Object sources = this.sources;
        int count = this.count;
        switch (kind) {
            case 0:
                ((UploadRequest) sources).callback.onRequestComplete(count, (IOException) firstList, (byte[]) secondList);
                return;
            default:
                for (int index = 0; index < count; index++) {
                    View view = (View) ((ArrayList) sources).get(index);
                    String name = (String) ((ArrayList) firstList).get(index);
                    WeakHashMap map = support.ViewRegistry.registry;
                    // At index i, sources[i] is named firstList[i] and secondList[i] is named
                    // thirdList[i].
                    ViewCompat.setTransitionName(view, name);
                    ViewCompat.setTransitionName((View) ((ArrayList) secondList).get(index), (String) ((ArrayList) this.thirdList).get(index));
                }
        }
    }
}
