/*
 * Defines the child type a settings stack exposes, with one subclass per Config screen, each
 * holding that screen's component.
 */
package settings.stack

import app.grok.recentlydeleted.RecentlyDeletedComponent
import app.settings.DataControlsMarker
import app.ui.profile.VersionInfo
import rootsettings.RootSettingsComponent
import sharedlinks.SharedLinksComponent

/** The settings screens as a stack; each child holds its screen's component. */
interface GrokSettingsStackComponent {
    /**
     * Because Child is sealed, a when over it can list every screen without an else branch.
     */
    sealed class Child {
        class Root(val component: RootSettingsComponent) : Child()

        class DataControls(val component: DataControlsMarker) : Child()

        class RecentlyDeletedConversation(val component: RecentlyDeletedComponent) : Child()

        class SharedLinks(val component: SharedLinksComponent) : Child()

        class UserProfile(val component: VersionInfo) : Child()
    }
}
