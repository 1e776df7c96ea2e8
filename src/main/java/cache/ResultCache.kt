package cache

/** The cache a formatter keeps beside its context; one per holder. */
class ResultCache
