package userprofileui

import ai.x.grok.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.profile.data.LoadedFeedItem
import app.ui.profile.BirthDateChanged
import app.ui.profile.EditProfileLambdas
import app.ui.profile.FirstNameChanged
import app.ui.profile.LastNameChanged
import app.ui.profile.SaveClicked
import app.ui.profile.UserProfileComponentImpl
import app.ui.profile.VersionInfo
import java.time.Instant

/**
 * The profile screen: the loaded profile's names as editable fields and its birth date through a
 * date picker (each edit goes to the component), and Save, enabled while there are unsaved changes
 * and no save runs. Labels and the picker's buttons are the first commit's EditProfileLambdas.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserProfileScreen(component: VersionInfo, modifier: Modifier) {
    val profileComponent = component as UserProfileComponentImpl
    val state by profileComponent.state.collectAsState()
    Column(modifier) {
        TopAppBar(title = EditProfileLambdas.titleLambda as @Composable () -> Unit)
        val profile = state.profile as? LoadedFeedItem ?: return@Column
        val fieldModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)
        OutlinedTextField(profile.firstName.orEmpty(), { profileComponent.onEvent(FirstNameChanged(it)) }, fieldModifier,
            label = EditProfileLambdas.firstNameLambda as @Composable () -> Unit)
        OutlinedTextField(profile.lastName.orEmpty(), { profileComponent.onEvent(LastNameChanged(it)) }, fieldModifier,
            label = EditProfileLambdas.lastNameLambda as @Composable () -> Unit)
        var picking by remember { mutableStateOf(false) }
        OutlinedButton({ picking = true }, fieldModifier) {
            val birthDate = profile.birthDate
            if (birthDate == null) (EditProfileLambdas.birthDateLambda as @Composable () -> Unit)() else Text(birthDate.toString().substringBefore('T'))
        }
        if (picking) {
            val pickerState = rememberDatePickerState(profile.birthDate?.toEpochMilli())
            DatePickerDialog(
                onDismissRequest = { picking = false },
                confirmButton = {
                    TextButton({
                        picking = false
                        pickerState.selectedDateMillis?.let { profileComponent.onEvent(BirthDateChanged(Instant.ofEpochMilli(it))) }
                    }, content = { (EditProfileLambdas.firstContextLambda as @Composable () -> Unit)() })
                },
                dismissButton = { TextButton({ picking = false }, content = { (EditProfileLambdas.secondContextLambda as @Composable () -> Unit)() }) },
            ) { DatePicker(pickerState) }
        }
        Button({ profileComponent.onEvent(SaveClicked.INSTANCE) }, fieldModifier, enabled = state.hasChanges && !state.isSaving) {
            Text(stringResource(if (state.isSaving) R.string.edit_profile_settings_saving else R.string.edit_profile_settings_save))
        }
    }
}
