package events

/** An event a handler may act on. */
class Event
