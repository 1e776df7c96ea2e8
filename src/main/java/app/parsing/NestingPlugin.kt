package app.parsing

/** Marks a parser plugin whose block can hold other blocks. */
interface NestingPlugin
