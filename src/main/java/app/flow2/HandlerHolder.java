/*
 * Groups a mode, a key, a source and a mutable state slot, with static slots for a shared Android
 * Handler and HandlerThread. The no-arg constructor fills the fields with fresh containers and a
 * listener bound to this holder; the other constructor stores the values it is given.
 */
package app.flow2;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseIntArray;

import java.io.Serializable;
import java.util.ArrayList;

import app.common.AppScope;
import handlers.HolderListener;
import keys.StateKey;

public final class HandlerHolder {
    public static Handler handler;
    public static HandlerThread thread;
    public Object state;
    public final int mode;
    public final Serializable key;
    public final Object source;
    /**
     * Mode is fixed at 1 here. The state array has nine SparseIntArray slots, all null until they
     * are set.
     */
    public HandlerHolder() {
        this.state = new SparseIntArray[9];
        this.key = new ArrayList();
        this.source = new HolderListener(this);
        this.mode = 1;
    }

    public HandlerHolder(int mode, AppScope source, StateKey key, ValueStream handler) {
        this.state = handler;
        this.mode = mode;
        this.key = key;
        this.source = source;
    }
}
