package fetcher

/** Decodes video frames into images. */
class FetcherFactory
