package app.service

import app.config.DownloadSettings
import app.download.Downloader

/** Saves media with the downloader, following the download settings. */
class DownloadService(val downloader: Downloader, val settings: DownloadSettings)
