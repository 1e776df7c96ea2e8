/*
 * Keeps an editable copy of the user profile, tracks whether it differs from the profile read at
 * construction, and sends the differing fields when save is clicked. Edit events rewrite the
 * profile in the state flow, a collector started in init derives hasChanges from each profile
 * value, and a save click validates names before saveSequentially runs saveField per changed field
 * group. State survives recreation through the state keeper; errors leave only as ShowError values
 * on effects.
 */
package app.ui.profile

import app.navigation.ProfileCallbacks
import app.network.executeApiCall
import app.network.launchSafely
import app.profile.data.BillingClientWrapper
import app.profile.data.FeedItem
import app.profile.data.LoadedFeedItem
import app.result.ApiResult
import app.result.ApiResultError
import app.result.ApiResultSuccess
import app.result.ext.toUnitResult
import app.util.collectIn
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UserProfileComponentImpl(
    componentContext: ComponentContext,
    private val callbacks: ProfileCallbacks,
    private val dependencies: BillingClientWrapper,
    private val scope: CoroutineScope
) : VersionInfo, ComponentContext by componentContext {

    /**
     * Read once, so later profileStore changes go unseen and changedFields compares against this
     * snapshot.
     */
    private val initialState: FeedItem = dependencies.profileStore.state.value

    // Restored from the state keeper if present and saved back to it on recreation
    private val _state: MutableStateFlow<SaveState> = componentContext.stateKeeper.let { stateKeeper ->
        val key = "SAVEABLE_HOLDER__state"
        // A consumed saved state wins, so a recreated component keeps unsaved edits; otherwise it
        // starts from the snapshot with both boolean flags false.
        val flow = MutableStateFlow(
            stateKeeper.consume(key, SaveState.serializer()) ?: SaveState(initialState, false, false)
        )
        // The supplier reads flow.value at save time, so the latest edits are stored, not the
        // starting value.
        stateKeeper.register(key, SaveState.serializer()) { flow.value }
        flow
    }

    val state: StateFlow<SaveState> = _state.asStateFlow()

    private val _effects = MutableSharedFlow<ShowError>()

    val effects: SharedFlow<ShowError> = _effects.asSharedFlow()

    init {
        // hasChanges is derived here rather than in onEvent, so every profile value, including a
        // restored one, refreshes the flag.
        _state.map { it.profile }.collectIn(scope) { profile ->
            _state.update { state ->
                state.copy(hasChanges = profile is LoadedFeedItem && changedFields(profile).isNotEmpty())
            }
        }
    }

    fun onEvent(event: SaveEvent) {
        when (event) {
            // Edits only apply while a loaded profile is shown
            is BirthDateChanged -> while (true) {
                val current = _state.value
                val profile = current.profile as? LoadedFeedItem ?: break
                // compareAndSet fails if the state changed since it was read; the loop then
                // retries on the fresh value, so a concurrent update is not lost.
                if (_state.compareAndSet(current, current.copy(profile = profile.copy(birthDate = event.birthDate)))) break
            }
            is FirstNameChanged -> while (true) {
                val current = _state.value
                val profile = current.profile as? LoadedFeedItem ?: break
                if (_state.compareAndSet(current, current.copy(profile = profile.copy(firstName = event.firstName)))) break
            }
            is LastNameChanged -> while (true) {
                val current = _state.value
                val profile = current.profile as? LoadedFeedItem ?: break
                if (_state.compareAndSet(current, current.copy(profile = profile.copy(lastName = event.lastName)))) break
            }

            is SaveClicked -> {
                val current = _state.value
                // A click during a save or with nothing changed does nothing.
                if (!current.isSaving && current.hasChanges) {
                    val user = current.profile as? LoadedFeedItem
                    if (user != null) {
                        val latest = _state.value.profile as? LoadedFeedItem
                        // First name is checked first: with both blank, only MissingFirstName is
                        // shown.
                        val error: ProfileError? = if (latest != null) {
                            when {
                                latest.firstName.isNullOrBlank() -> MissingFirstName
                                latest.lastName.isNullOrBlank() -> MissingLastName
                                else -> null
                            }
                        } else {
                            null
                        }
                        if (error != null) {
                            scope.launchSafely {
                                _effects.emit(ShowError(error))
                            }
                        } else {
                            // buildSet keeps insertion order, so a changed name is saved before a
                            // changed birth date.
                            val fields = changedFields(user)
                            if (fields.isNotEmpty()) {
                                scope.launch {
                                    // isSaving is set inside the coroutine and cleared after
                                    // either a success or an error result.
                                    _state.update { it.copy(isSaving = true) }
                                    if (saveSequentially(fields) { field -> saveField(user, field) } is ApiResultError) {
                                        _effects.emit(ShowError(SaveError.INSTANCE))
                                    }
                                    _state.update { it.copy(isSaving = false) }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends one field group of the given profile; first and last name always go together in one
     * edit_user call.
     */
    suspend fun saveField(user: LoadedFeedItem, field: ProfileField): ApiResult<Unit> {
        return when (field) {
            ProfileField.NAME -> {
                val firstName = user.firstName
                val lastName = user.lastName
                executeApiCall(
                    dependencies.clientProvider.client(),
                    dependencies.collector,
                    dependencies.contextHolder,
                    "edit_user"
                ) { it.editUser(firstName, lastName) }
            }
            ProfileField.BIRTH_DATE -> {
                // Nothing to send when no birth date is set
                val birthDate = user.birthDate ?: return ApiResultSuccess(Unit)
                // toUnitResult brings this call's result to ApiResult<Unit>, the type both
                // branches return.
                executeApiCall(
                    dependencies.clientProvider.client(),
                    dependencies.collector,
                    dependencies.contextHolder,
                    "set_birth_date"
                ) { it.setBirthDate(birthDate) }.toUnitResult()
            }
        }
    }

    /**
     * Returns the first error, or success when every save succeeds or fields is empty. Example:
     * for NAME then BIRTH_DATE, an error from NAME is kept and BIRTH_DATE is never sent.
     */
    suspend fun saveSequentially(
        fields: Collection<ProfileField>,
        save: suspend (ProfileField) -> ApiResult<Unit>
    ): ApiResult<Unit> {
        var result: ApiResult<Unit> = ApiResultSuccess(Unit)
        for (field in fields) {
            // After the first failure the remaining fields are skipped
            result = when (val current = result) {
                is ApiResultError -> current
                is ApiResultSuccess -> save(field)
            }
        }
        return result
    }

    /**
     * Names compare after trimming: "Ann" against " Ann " adds no NAME, but null against "" does,
     * since null?.trim() stays null. A snapshot that was not loaded yields an empty set, so save
     * never sends anything.
     */
    fun changedFields(updated: LoadedFeedItem): Set<ProfileField> {
        val original = initialState as? LoadedFeedItem ?: return emptySet()
        return buildSet {
            if (original.firstName?.trim() != updated.firstName?.trim() ||
                original.lastName?.trim() != updated.lastName?.trim()
            ) {
                add(ProfileField.NAME)
            }
            // Birth dates compare by equals, so a new instant, or a change to or from null, adds
            // BIRTH_DATE.
            if (original.birthDate != updated.birthDate) {
                add(ProfileField.BIRTH_DATE)
            }
        }
    }

    companion object {
        /**
         * [saveField] under the static name its resumed frame (SaveContinuation) calls: one field
         * group sent for the owner, the frame keeping only its label and result.
         */
        @JvmStatic
        suspend fun submitEdit(owner: UserProfileComponentImpl, user: LoadedFeedItem, field: ProfileField): ApiResult<Unit> =
            owner.saveField(user, field)
    }
}
