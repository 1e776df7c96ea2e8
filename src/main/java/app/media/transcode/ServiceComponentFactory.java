/*
 * Supplies one of two components for the download service on each invoke, chosen by kind. One is a
 * new ConfigState wired from the service's own fields; the other is the system
 * NotificationManager. Nothing is cached, so every call builds or looks up again.
 */
package app.media.transcode;

import ai.x.grok.image.video.GrokGeneratedVideoDownloadService;

import android.app.NotificationManager;

import http.OkHttpClientHolder;

public final class ServiceComponentFactory implements kotlin.jvm.functions.Function0 {
    public final int kind; // 0 builds the ConfigState, any other value returns the NotificationManager
    public final GrokGeneratedVideoDownloadService service;

    public ServiceComponentFactory(GrokGeneratedVideoDownloadService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        GrokGeneratedVideoDownloadService service = this.service;
        if (i == 0) {
            int defaultFlags = GrokGeneratedVideoDownloadService.DEFAULT_FLAGS;
            OkHttpClientHolder okHttpClientHolder = new OkHttpClientHolder();
            // Each call with kind 0 creates a fresh OkHttpClientHolder. It passes that along with
            // the service and its dependencies, videoFetcher, featureFlags and ioContext.
            return new ConfigState(service, okHttpClientHolder, service.dependencies, service.videoFetcher, service.featureFlags, service.ioContext);
        }
        int defaultFlags = GrokGeneratedVideoDownloadService.DEFAULT_FLAGS;
        Object systemService = service.getSystemService(NotificationManager.class);
        // getSystemService may return null. That case becomes an IllegalArgumentException instead
        // of a null result.
        if (systemService == null) {
            throw new IllegalArgumentException("NotificationManager is null");
        }
        return (NotificationManager) systemService;
    }
}
