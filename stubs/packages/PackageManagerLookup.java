/*
 * Stands in for Play services' wrappers lookup (play-services-basement, served on Google's Maven
 * only): the package manager wrapper of a context.
 */
package packages;

import android.content.Context;

import pkg.PackageInfoSource;

public final class PackageManagerLookup {
    private PackageManagerLookup() {
    }

    public static PackageInfoSource get(Context context) {
        return new PackageInfoSource(context.getPackageManager());
    }
}
