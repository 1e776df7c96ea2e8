package dynamicrange

import android.hardware.camera2.params.DynamicRangeProfiles

/** The dynamic ranges a camera (API 33+) reports. */
class ProfilesRanges(private val profiles: DynamicRangeProfiles) : RangeProfilesSource {
    override fun toProfiles(): DynamicRangeProfiles = profiles
}
