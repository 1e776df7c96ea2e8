/*
 * Stands in for Play services' package manager wrapper (play-services-basement, served on Google's
 * Maven only): the package info of an installed package.
 */
package pkg;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageInfoSource {
    private final PackageManager packageManager;

    public PackageInfoSource(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    public PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, flags);
    }
}
