/*
 * Runs one of three jobs chosen by the mode fixed at construction, each reaching the service
 * through the owner's host cast to ServiceHost. Modes 0 and 1 fill the shared AtomicReference
 * while holding its monitor, so a thread waiting on that reference can read the value once woken.
 * Any other mode hands the reference to a dispatch callback posted to the service client.
 */
package app.analytics;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable that, in modes 0 and 1, reads a setting into the shared reference and
 * wakes the waiting thread via notify(); in other modes it posts a request to the
 * service client.
 */
public final class AsyncFetchTask implements Runnable {

    public final HostedComponent owner;
    public final AtomicReference result;
    public final int mode;

    /**
     * Mode 2 stores the owner without a null check; mode 1 and every other value reject a null
     * owner here.
     */
    public AsyncFetchTask(HostedComponent owner, AtomicReference atomicReference, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.result = atomicReference;
                Objects.requireNonNull(owner);
                this.owner = owner;
                break;
            case 2:
                this.owner = owner;
                this.result = atomicReference;
                break;
            default:
                this.result = atomicReference;
                Objects.requireNonNull(owner);
                this.owner = owner;
                break;
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                AtomicReference atomicReference = this.result;
                // The monitor must be held, since notify() on an object whose monitor the thread
                // does not own throws IllegalMonitorStateException.
                synchronized (atomicReference) {
                    try {
                        ServiceHost host = (ServiceHost) this.owner.host;
                        this.result.set(host.config.readFlag(host.identity().currentId(), Constants.firstFetchFlag));
                    } finally {
                        // Placed in finally so the waiter wakes even when the read throws, in
                        // which case the reference keeps its prior value.
                        this.result.notify();
                    }
                }
                return;
            case 1:
                AtomicReference atomicReference2 = this.result;
                synchronized (atomicReference2) {
                    try {
                        ServiceHost host = (ServiceHost) this.owner.host;
                        this.result.set(host.config.readFlagValue(host.identity().currentId(), Constants.secondFetchFlag));
                    } finally {
                        this.result.notify();
                    }
                }
                return;
            default:
                ServiceClient client = ((ServiceHost) this.owner.host).client();
                ClientInfo clientInfo = ClientInfo.of(ClientType.SGTM_CLIENT);
                // Both checks run before the metadata is built and the callback posted, so a
                // failing check stops the post.
                client.checkThread();
                client.checkReady();
                AppMetadata metadata = client.buildMetadata(false);
                client.post(new dispatch.DispatchCallback(client, this.result, metadata, clientInfo, 7));
                break;
        }
    }
}
