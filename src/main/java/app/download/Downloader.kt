package app.download

/** Downloads generated media to the device. */
interface Downloader
