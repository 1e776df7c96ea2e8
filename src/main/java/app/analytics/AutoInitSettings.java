/*
 * Backs several unrelated pieces of state, each set up by one constructor and served by its own
 * methods. The queue variant serializes dispatch so that one thread drains queued items in order
 * and calls listeners outside the lock. The size-based variant turns long counters into per-slot
 * sign-change flags. The messaging variant resolves an auto-init flag once, preferring a stored
 * preference over manifest metadata. The metadata variant marks its key-value map changed and
 * submits a disk write only when none is pending, and the preference variant lazily caches one
 * string under a key.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

// Shared holder; what the fields contain depends on the constructor used.
public final class AutoInitSettings {
    /**
     * Holds one of: a NotificationPermissionState used as the queue monitor, the long counters,
     * the preference key, the AtomicMarkableReference around the key-value map, or the event
     * subscriber.
     */
    public final Object lock;
    /**
     * Holds one of: the item queue, the last seen sign per slot, the resolved auto-init Boolean
     * (null means no explicit setting), the pending-write AtomicReference, or the cached
     * preference string.
     */
    public Object cachedValue;
    /**
     * Holds one of: the listener set, which addListener replaces rather than modifies, the
     * change-flag output array, the preference reader, the metadata store, or the messaging
     * instance.
     */
    public Object owner;
    /**
     * Its meaning varies: in dispatch it flags that a drain is running, in getChangedFlags that
     * the counters need comparing, and in ensureLoaded and getStoredValue that the value has
     * already been read.
     */
    public boolean loaded;

    /**
     * Rejects a null or empty key up front, before any preference read or write uses it.
     */
    public AutoInitSettings(ColorReader owner, String lock) {
        Objects.requireNonNull(owner);
        this.owner = owner;
        Preconditions.checkNotEmpty(lock);
        this.lock = lock;
    }

    /**
     * Variant 4 builds the listener queue used by dispatch and addListener and starts with an
     * empty listener set; any other variant gets plain lists and starts with loaded set.
     */
    public AutoInitSettings(int variant, boolean flag) {
        switch (variant) {
            case 4:
                lock = new NotificationPermissionState(24);
                cachedValue = new app.data.ItemQueue();
                owner = kotlin.collections.EmptySet.INSTANCE;
                return;
            default:
                lock = new Object();
                cachedValue = new ArrayList<>();
                owner = new ArrayList<>();
                loaded = true;
                return;
        }
    }

    /**
     * The loaded argument picks the map's capacity argument (8192 when true, 1024 otherwise). The
     * mark starts false, and putEntry sets it after a successful put.
     */
    public AutoInitSettings(metadata.UserMetadataStore owner, boolean loaded) {
        this.owner = owner;
        cachedValue = new AtomicReference<>(null);
        this.loaded = loaded;
        keys.KeyValueMap buffer = new keys.KeyValueMap(loaded ? 8192 : 1024);
        lock = new AtomicMarkableReference<>(buffer, false);
    }

    public AutoInitSettings(v2.Host lock, holders.StateHolder cachedValue, v2.Controller owner) {
        this.lock = lock;
        this.cachedValue = cachedValue;
        this.owner = owner;
        loaded = true;
    }

    /**
     * All three arrays share one length, so getChangedFlags can index them in step.
     */
    public AutoInitSettings(int size) {
        lock = new long[size];
        cachedValue = new boolean[size];
        owner = new int[size];
    }

    /**
     * Messaging variant used by ensureLoaded, isEnabled and readManifestFlag; loaded starts false,
     * so the first isEnabled resolves the flag.
     */
    public AutoInitSettings(FirebaseMessaging owner, events.EventSubscriber lock) {
        this.owner = owner;
        this.lock = lock;
    }

    /**
     * Appends the item under the lock. If a drain is already running, that thread will pick the
     * item up, so this call returns at once.
     */
    public void dispatch(Object value) {
        synchronized ((NotificationPermissionState) lock) {
            ((app.data.ItemQueue) cachedValue).addLast(value);
            if (loaded) {
                return;
            }
            loaded = true;
        }
        // Each pass takes one item and a snapshot of the listener set under the lock, then calls
        // the listeners outside it. A listener that dispatches again therefore only enqueues and
        // does not recurse.
        while (true) {
            Object item;
            Object listeners;
            synchronized ((NotificationPermissionState) lock) {
                if (((app.data.ItemQueue) cachedValue).isEmpty()) {
                    // The flag is cleared in the same critical section that sees the queue empty,
                    // so an item added right afterwards is drained by its own caller.
                    loaded = false;
                    return;
                }
                item = ((app.data.ItemQueue) cachedValue).removeFirst();
                listeners = this.owner;
            }
            for (Function1 function : (Iterable<Function1>) listeners) {
                function.invoke(item);
            }
        }
    }

    // Per slot: 1 = became positive, 2 = became non-positive, 0 = unchanged.
    public int[] getChangedFlags() {
        // Recomputes only while loaded is set; otherwise it falls through and returns null.
        synchronized (this) {
            if (loaded) {
                long[] values = (long[]) lock;
                int index = 0;
                for (long value : values) {
                    int next = index + 1;
                    int changeType = 1;
                    boolean positive;
                    if (value > 0L) {
                        positive = true;
                    } else {
                        positive = false;
                    }
                    boolean[] cached = (boolean[]) this.cachedValue;
                    // Example: values {5, 0, -2} against cached {false, true, false} give {1, 2,
                    // 0}, because zero counts as non-positive.
                    if (positive != cached[index]) {
                        int[] changes = (int[]) this.owner;
                        if (!positive) {
                            changeType = 2;
                        }
                        changes[index] = changeType;
                    } else {
                        ((int[]) this.owner)[index] = 0;
                    }
                    // The cached sign is updated on every pass, so the next call compares against
                    // this one.
                    cached[index] = positive;
                    index = next;
                }
                loaded = false;
                // Returns a clone, so later calls that overwrite the shared output array do not
                // change what this caller holds.
                return (int[]) ((int[]) this.owner).clone();
            }
        }
        return null;
    }

    /**
     * Resolves the auto-init flag once. When neither preferences nor the manifest give a value, it
     * subscribes a callback on the dispatcher's default executor, and isEnabled keeps using its
     * fallback.
     */
    public synchronized void ensureLoaded() {
        if (loaded) {
            return;
        }
        if ((cachedValue = readManifestFlag()) == null) {
            handlers.EventCallback callback = new handlers.EventCallback(9);
            eventbus.EventDispatcher queue = (eventbus.EventDispatcher) (events.EventSubscriber) lock;
            queue.subscribe(queue.defaultExecutor, callback);
        }
        loaded = true;
    }

    public synchronized boolean isEnabled() {
        ensureLoaded();
        Boolean cached = (Boolean) this.cachedValue;
        // A null cache means no explicit setting, so isDataCollectionEnabled on the owner's app
        // handle decides.
        return cached != null ? cached.booleanValue() : ((FirebaseMessaging) owner).a.isDataCollectionEnabled();
    }

    /**
     * Returns the stored preference if present, else the manifest meta-data value, else null.
     */
    public Boolean readManifestFlag() {
        app.util.AppHandle firebaseApp = ((FirebaseMessaging) owner).a;
        firebaseApp.checkNotDeleted();
        Context context = firebaseApp.context;
        // Mode 0 is private mode, and a stored auto_init value takes precedence over the manifest.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0);
        if (sharedPreferences.contains("auto_init")) {
            return sharedPreferences.getBoolean("auto_init", false);
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                // Flag 128 is PackageManager.GET_META_DATA, which makes applicationInfo.metaData
                // available.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                if (applicationInfo != null) {
                    BaseBundle metaData = applicationInfo.metaData;
                    if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                        return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return null;
    }

    /**
     * Returns false without scheduling anything when the map rejects the put. Otherwise it marks
     * the map changed and submits a write to the disk writer if none is pending.
     */
    public boolean putEntry(String key, String value) {
        synchronized (this) {
            if (!((keys.KeyValueMap) ((AtomicMarkableReference) lock).getReference()).put(key, value)) {
                return false;
            }
            AtomicMarkableReference markable = (AtomicMarkableReference) lock;
            // Sets the same map again with the mark true, flagging the change while still under
            // this monitor.
            markable.set((keys.KeyValueMap) markable.getReference(), true);
        }
        support.TaskRunnable notifier = new support.TaskRunnable(17, this);
        AtomicReference pending = (AtomicReference) this.cachedValue;
        // Only one write is queued at a time.
        while (!pending.compareAndSet(null, notifier)) {
            // If the slot was cleared between the failed compareAndSet and this read, the loop
            // retries. A non-null slot means another write is queued, so nothing more is
            // submitted.
            if (pending.get() != null) {
                return true;
            }
        }
        ((concurrent.Workers) ((metadata.UserMetadataStore) owner).workers).diskWriter.submit(notifier);
        return true;
    }

    /**
     * kotlin's plus builds a new set, so a drain iterating an earlier snapshot is unaffected by
     * the added listener.
     */
    public app.callbacks.EffectHandle addListener(Function1 listener) {
        synchronized ((NotificationPermissionState) lock) {
            owner = kotlin.collections.SetsKt.plus((Set) owner, listener);
        }
        return new app.callbacks.EffectHandle(7, this, listener);
    }

    /**
     * Reads the preference on the first call and caches it, including null for a missing key, so
     * later calls skip the preference lookup.
     */
    public String getStoredValue() {
        if (!loaded) {
            loaded = true;
            cachedValue = ((ColorReader) owner).getPreferences().getString((String) lock, null);
        }
        return (String) cachedValue;
    }

    public void storeValue(String value) {
        SharedPreferences.Editor editor = ((ColorReader) owner).getPreferences().edit();
        editor.putString((String) lock, value);
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so
        // the cache and a later first read agree.
        editor.apply();
        this.cachedValue = value;
    }
}
