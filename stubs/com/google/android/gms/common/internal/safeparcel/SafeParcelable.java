// Stand-in for com.google.android.gms.common.internal.safeparcel.SafeParcelable (Play services).
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public interface SafeParcelable extends Parcelable {}
