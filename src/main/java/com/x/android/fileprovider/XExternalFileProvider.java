/*
 * A final subclass of d_2 with no behavior of its own, adding only the constant $stable.
 */
package com.x.android.fileprovider;

import u4.d_2;

public final class XExternalFileProvider extends d_2 {
    public static final int $stable = 0;
}
