package app.data;

/** The queue of values AutoInitSettings' dispatch hands to its listeners, first in first out. */
public final class ItemQueue extends java.util.ArrayDeque<Object> {
}
