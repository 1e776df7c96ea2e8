/*
 * Checks Play Store readiness for the install referrer in one of two modes fixed by the
 * constructor. Mode 0 compares the Play Store package's version code with a threshold and reports
 * false on any failure, logging the reason. Mode 1 only reports whether the helper logger's tag is
 * loggable at debug level.
 */
package app.analytics;

import android.util.Log;

public final class InstallReferrerChecker {
    public final int kind;
    public final ContentHelper service;

    public InstallReferrerChecker(ServiceHost source) {
        kind = 0;
        service = source.helper;
    }

    public InstallReferrerChecker(ContentHelper service, VideoGenerationStateCompanionSerializer serializer) {
        kind = 1;
        this.service = service;
    }

    public final boolean isPlayStoreCompatible() {
        switch (kind) {
            case 0:
                ContentHelper service = this.service;
                boolean compatible = false;
                try {
                    pkg.PackageInfoSource packageManager = packages.PackageManagerLookup.get(service.context);
                    if (packageManager == null) {
                        ImageFeedAction logger = service.log;
                        ContentHelper.checkInitialized(logger);
                        logger.verbose.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                    } else if (packageManager.getPackageInfo(128, "com.android.vending").versionCode >= 80837300) {
                        compatible = true;
                    }
                } catch (Exception e) {
                    ImageFeedAction logger = service.log;
                    ContentHelper.checkInitialized(logger);
                    logger.verbose.logWithArg(e, "Failed to retrieve Play Store version for Install Referrer");
                }
                return compatible;
            default:
                ImageFeedAction logger = this.service.log;
                ContentHelper.checkInitialized(logger);
                // Level 3 is Log.DEBUG.
                return Log.isLoggable(logger.getTag(), 3);
        }
    }
}
