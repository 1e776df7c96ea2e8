package settings.stack

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.measurement.D1_2
import common.RootSettingsScreen
import datacontrolsui.DataControlsScreen
import com.arkivanov.decompose.Child.Created as a_2
import androidx.compose.animation.AnimatedVisibilityScope as G_2
import sharedlinksui.SharedLinksScreen
import userprofileui.UserProfileScreen

object StackChildRenderer {
    @Composable
    fun o(
        childStack: G_2,
        it: a_2<*, GrokSettingsStackComponent.Child>,
    ) {
        // Each Child subtype renders its own screen, and a new subtype needs its own branch here.
        // Every screen receives the same Modifier.fillMaxSize(1f) modifier, so any change to it must be
        // repeated across all branches.
        when (val child = it.instance) {
            is GrokSettingsStackComponent.Child.Root ->
                RootSettingsScreen(
                    component = child.component,
                    modifier = Modifier.fillMaxSize(1f),
                )

            is GrokSettingsStackComponent.Child.DataControls -> DataControlsScreen(component = child.component, modifier = Modifier.fillMaxSize(1f))
            is GrokSettingsStackComponent.Child.RecentlyDeletedConversation -> D1_2.e(component = child.component, modifier = Modifier.fillMaxSize(1f))
            is GrokSettingsStackComponent.Child.SharedLinks -> SharedLinksScreen(component = child.component, modifier = Modifier.fillMaxSize(1f))
            is GrokSettingsStackComponent.Child.UserProfile -> UserProfileScreen(component = child.component, modifier = Modifier.fillMaxSize(1f))
        }
    }
}
