package handles

/** A selection handle's drag observer: the same callbacks as any text drag. */
typealias HandleObserver = dragging.DragObserver
