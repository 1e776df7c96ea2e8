package app.runner

/** The owner a continuation holder reports its result to. */
interface Runner
