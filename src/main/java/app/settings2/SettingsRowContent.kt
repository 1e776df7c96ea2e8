/*
 * Each constant overrides the abstract composable extension to draw one settings row. Most rows
 * pair an icon with a localized label through SettingsIconLabel. The sign-in and log-out rows
 * instead use SettingsLabel with a trailing lambda from SettingsRowLambdas. Content is an
 * extension on SettingsRowScope, so it can only be called from inside such a scope. No state is
 * kept, and labels are resolved with stringResource on every composition, so they follow the
 * current locale.
 */
package app.settings2

import ai.x.grok.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.icons.IconSet
import androidx.compose.foundation.layout.RowScope as SettingsRowScope
import app.settingsui.SettingsIconLabel
import app.settingsui.SettingsLabel
import app.ui.animation.UiComponents

// Content rendered inside SettingsRow for each entry of the settings screen.
internal enum class SettingsRowContent {
    /**
     * Every icon row passes the same five positional arguments after the label: null, null, false,
     * null, null. If SettingsIconLabel's parameter order changes, all of these rows must change
     * with it.
     */
    RECENTLY_DELETED_ROW {
        @Composable
        override fun SettingsRowScope.Content() {
            val recentlyDeletedLabel = stringResource(R.string.recently_deleted_settings)
            SettingsIconLabel(
                iconRes = IconSet.ICON_RECENTLY_DELETED,
                label = recentlyDeletedLabel,
                null,
                null,
                false,
                null,
                null
            )
        }
    },
    HELP_AND_SUPPORT_ROW {
        @Composable
        override fun SettingsRowScope.Content() {
            val helpAndSupportLabel = stringResource(R.string.help_and_support)
            SettingsIconLabel(
                iconRes = IconSet.ICON_HELP_AND_SUPPORT,
                label = helpAndSupportLabel,
                null,
                null,
                false,
                null,
                null,
            )
        }
    },
    /**
     * This is the only row whose icon comes from UiComponents instead of IconSet.
     */
    SHARED_LINKS_ROW {
        @Composable
        override fun SettingsRowScope.Content() {
            val sharedLinksLabel = stringResource(R.string.grok_shared_links_settings)
            SettingsIconLabel(
                iconRes = UiComponents.ICON_SHARE_LINK,
                label = sharedLinksLabel,
                null,
                null,
                false,
                null,
                null
            )
        }
    },
    PRIVACY_POLICY_ROW {
        @Composable
        override fun SettingsRowScope.Content() {
            val privacyPolicyLabel = stringResource(R.string.privacy_policy)
            SettingsIconLabel(
                iconRes = IconSet.ICON_PRIVACY_POLICY,
                label = privacyPolicyLabel,
                null,
                null,
                false,
                null,
                null
            )
        }
    },
    /**
     * This row shows a secondary value string under its label and uses the shared signInTrailing
     * lambda, with no leading icon.
     */
    SIGN_IN_ROW {
        @Composable
        override fun SettingsRowScope.Content() {
            SettingsLabel(
                label = stringResource(R.string.grok_sign_in),
                value = stringResource(R.string.grok_login_anon_settings),
                trailing = SettingsRowLambdas.signInTrailing,
            )
        }
    },
    /**
     * The icon and label are held in locals first, but the call below is the same as in the other
     * icon rows.
     */
    DATA_CONTROLS_ROW {
        @Composable
        override fun SettingsRowScope.Content() {
            val dataControlsLeadingIcon = IconSet.ICON_DATA_CONTROLS
            val dataControlsLabel = stringResource(
                R.string.grok_data_controls
            )

            SettingsIconLabel(
                iconRes = dataControlsLeadingIcon,
                label = dataControlsLabel,
                null,
                null,
                false,
                null,
                null
            )
        }
    },
    TERMS_OF_USE_ROW {
        @Composable
        override fun SettingsRowScope.Content() {
            val termsOfUseLabel = stringResource(R.string.terms_of_use)
            SettingsIconLabel(
                iconRes = IconSet.ICON_TERMS_OF_USE,
                label = termsOfUseLabel,
                null,
                null,
                false,
                null,
                null
            )
        }
    },
    REPORT_AN_ISSUE_ROW {
        @Composable
        override fun SettingsRowScope.Content() {
            val reportAnIssueLabel = stringResource(R.string.report_an_issue)
            SettingsIconLabel(
                iconRes = IconSet.ICON_REPORT_AN_ISSUE,
                label = reportAnIssueLabel,
                null,
                null,
                false,
                null,
                null
            )
        }
    },
    /**
     * This row shows a label only, with no value or icon, and uses logOutTrailing as its trailing
     * content.
     */
    LOG_OUT_ROW {
        @Composable
        override fun SettingsRowScope.Content() {
            SettingsLabel(
                label = stringResource(R.string.grok_log_out),
                trailing = SettingsRowLambdas.logOutTrailing,
            )
        }
    };

    /**
     * Each constant must implement this. Because it is declared on SettingsRowScope, callers
     * invoke it as a receiver call inside the row's scope.
     */
    @Composable
    abstract fun SettingsRowScope.Content()
}
