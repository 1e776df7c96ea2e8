/*
 * Base class for plugins that forward events to a root handler and create block handlers; most of
 * its hooks do nothing by default.
 */
package app.plugin;

import app.handlers.BlockHandler;
import app.nodes.NodeEvent;
import app.nodes.RootHandler;
import app.parsing.CallContext;
import app.parsing.Client;
import app.parsing.NestingPlugin;
import app.parsing.TrailingPlugin;
import markdown2.TextSlice;

import java.util.Collections;
import java.util.List;

public abstract class PluginBase {
    public abstract RootHandler getRootHandler();

    /**
     * Nesting and trailing are decided only by which marker interface the subclass implements.
     */
    public boolean isNesting() {
        return this instanceof NestingPlugin;
    }

    public boolean isTrailing() {
        return this instanceof TrailingPlugin;
    }

    /**
     * Ignores the handler argument; acceptance depends only on whether this plugin is a
     * NestingPlugin.
     */
    public boolean acceptsHandler(RootHandler handler) {
        return this instanceof NestingPlugin;
    }

    public void addEvent(NodeEvent event) {
        // getRootHandler must return a non-null handler, because the event is forwarded to it
        // directly.
        getRootHandler().addEvent(event);
    }

    public List getEntries() {
        // The default is an immutable empty list.
        return Collections.emptyList();
    }

    public void addSlice(TextSlice textSlice) {
    }

    public void finish() {
    }

    public abstract BlockHandler createHandler(Client client);

    public void process(CallContext call) {
    }
}
