package app.config

/** Where and how downloads are saved. */
interface DownloadSettings
