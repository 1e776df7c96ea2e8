/*
 * A final subclass of d_2 with no behavior of its own, adding only the constant $stable.
 */
package com.x.android.fileprovider;

import androidx.core.content.FileProvider;

public final class XExternalFileProvider extends FileProvider {
    public static final int $stable = 0;
}
