/*
 * Stands in for Firebase's event bus (firebase-components, served on Google's Maven only): handlers
 * subscribed with the executor they run on. This host publishes no events.
 */
package eventbus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class EventDispatcher implements events.EventSubscriber {
    public final Executor defaultExecutor = Runnable::run;
    private final List<Object> handlers = new ArrayList<>();

    public synchronized void subscribe(Executor executor, Object handler) {
        handlers.add(handler);
    }
}
