/*
 * Abstract base for event handlers. Subclasses supply createState, and shouldHandle accepts every
 * event unless overridden.
 */
package app.handler;

import shared.IndexedFunction;

import events.Event;

import handlerconfig.Config;

import handlerconfig.Defaults;

import handlerconfig.LogLevel;

import handlerconfig.Registry;

import handlerconfig.State;

import handlerconfig.Tracker;

import dispatch.HandlerContext;

import widgets.WidgetComposables;

public abstract class BaseHandler {


    static {
        new Config();
        new Defaults();
        Object tracker = Tracker.INSTANCE;
        LogLevel level = LogLevel.OFF;
        new Tracker();
        new Registry();
    }

    public BaseHandler() {
        // Each construction hands WidgetComposables.lazyOf an IndexedFunction with index 7 that
        // captures this handler.
        WidgetComposables.lazyOf(new IndexedFunction(7, this));
    }

    public abstract State createState();

    public boolean shouldHandle(Event event, HandlerContext handlerContext) {
        return true;
    }
}
