package app.media

/** The outcome of loading media; a failure is a LoadResultError. */
abstract class LoadResult
