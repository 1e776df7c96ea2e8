package dynamicrange

import android.hardware.camera2.params.DynamicRangeProfiles

/** Gives the camera's dynamic range profiles. */
interface RangeProfilesSource {
    fun toProfiles(): DynamicRangeProfiles
}
