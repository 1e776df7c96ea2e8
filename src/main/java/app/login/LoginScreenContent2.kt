/*
 * Provides the login screen's two composable slots: the scaffold body, which takes padding values,
 * and the app bar content, which takes a row scope. Both read uiState.value, so each one
 * recomposes when the shared state changes. All actions are built from the same viewModel.
 */
package app.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import appbar.AppBarActions
import com.google.android.gms.internal.measurement.M1_2
import common.LoginAppBarTitle
import androidx.compose.foundation.layout.PaddingValues as AudioStats
import androidx.compose.foundation.layout.RowScope as SettingsRowScope
import androidx.compose.ui.Modifier.Companion as ModifierBuilder
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.login.LoginAction as GrokVoiceController
import widgets.ScaledDrawer

/**
 * Scaffold body and app bar content of the login screen.
 */

class LoginScreenContent2(
    private val slotIndex: Int,
    private val viewModel: SingleMediaLayout,
    private val uiState: MutableState<EmptyLayout>
) {
    /**
     * Passes M1_2.h the current state, the scaffold padding, a modifier adding 56dp of bottom
     * padding, and action objects built from viewModel with different integer arguments.
     */
    @Composable
    operator fun invoke(paddingValues: AudioStats) {
        M1_2.h(
            uiState.value,
            paddingValues,
            ModifierBuilder.padding(bottom = 56.dp),
            GrokVoiceController(viewModel, 5),
            GrokVoiceController(viewModel, 6),
            GrokVoiceController(viewModel, 7),
            GrokVoiceConfig(viewModel, 1),
            ScaledDrawer(8, viewModel)
        )
    }

    @Composable
    operator fun invoke(scope: SettingsRowScope) {
        // Passes the row scope, the appBarState of the current uiState, four null arguments and an
        // AppBarActions bound to viewModel.
        LoginAppBarTitle(
            scope,
            uiState.value.appBarState,
            null,
            null,
            null,
            null,
            AppBarActions(5, viewModel)
        )
    }
}
