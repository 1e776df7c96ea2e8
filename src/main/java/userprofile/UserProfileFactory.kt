package userprofile

import app.ui.profile.VersionInfo
import com.arkivanov.decompose.ComponentContext

/** Makes the user-profile screen of the settings stack. */
fun interface UserProfileFactory {
    fun create(componentContext: ComponentContext, onBack: () -> Unit): VersionInfo
}
