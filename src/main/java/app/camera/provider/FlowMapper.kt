/*
 * Adapts a flow's values for a downstream collector. The index fixed at construction picks one
 * conversion, such as reading a preference, unwrapping a DataStore state, or building a sign-in or
 * feed value, and the result is emitted downstream. Filter cases return without emitting. Each
 * cast assumes the upstream type for that index, and a mismatch throws ClassCastException out of
 * emit.
 */
package app.camera.provider

import app.conversation.SoftDeletedConversation
import app.grok.AnonUserCredential
import app.grok.HistoryViewModel as AuthState
import app.grok.UserCredential
import app.imagefeed.events.ImageFeedViewState
import androidx.datastore.core.UnInitialized as P_2
import androidx.datastore.core.ReadException as S_2
import androidx.datastore.core.State as Z_2
import androidx.datastore.core.Final as a0_2
import androidx.datastore.core.Data as c_2
import app.image.feed.FeedGroup
import app.image.feed.FeedGroupId
import app.image.feed.LocalGalleryState
import X0.SignedIn
import X0.SignedOut
import app.util.CursorUtils
import androidx.datastore.preferences.core.Preferences as b_2
import app.feed.GroupSource
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.i2_2
import com.google.android.gms.internal.play_billing.h_2
import app.ui2.LifecycleEvent
import app.login.EmptyLayout as FeedState
import kc.SessionState
import kotlinx.coroutines.flow.FlowCollector
import app.chat2.GrokConversationState
import app.data.ConversationId

class FlowMapper
  (
 val downstream: FlowCollector<Any?>
 , val index: Int
) : FlowCollector<Any?>
  { // Each index selects one mapping or filter; returning early drops the value.
    override suspend fun emit(value: Any?){

				when (index) {

					0 -> {

						(value as b_2).get (HapticPreferences.themeVariantKey) ?: ""

					}

					1 -> {

						if (value is SoftDeletedConversation) value else return

					}

					2 -> {

						if (value is SoftDeletedConversation) value else return

					}

					3 -> {

						(value as b_2).get (G1_2.m ("is_camera_permission_previously_denied")) ?: false

					}

					4 -> {

						(value as ImageFeedViewState).config.showGalleryInFeed

					}

					5 -> {

						// Data yields its value. A ReadException state rethrows its stored
						// exception, and UnInitialized or Final states throw
						// IllegalStateException, so collectors see read failures as flow errors.
						when (val state = value as Z_2<*>) {
							is S_2 -> throw state.readException
							is c_2 -> state.value
							is P_2, is a0_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
						}

					}

					6 -> {

						when (val credential = i2_2.v (value as AuthState)) {
							// A missing credential is treated the same as an anonymous one.
							null, is AnonUserCredential -> SignedOut
							is UserCredential -> SignedIn (
								credential.givenName,
								credential.familyName,
								credential.userId,
								credential.email,
								null,
								credential.profileImage
							)
						}

					}

					7 -> {

						// All items become one group under a fixed id, with the second argument
						// null; an empty source gives an empty group.
						FeedGroup (FeedGroupId ("PRESET_FEED_GROUP"), null, (value as GroupSource).items.map { h_2.Z (it) })

					}

					8 -> {

						(value as LocalGalleryState).permissionState.permissionState.isGranted

					}

					9 -> {

						if (value == LifecycleEvent.ON_ENTER_FOREGROUND) value else return

					}

					10 -> {

						// Every value becomes Unit, so only the fact of an emission reaches
						// downstream.
						Unit

					}

					11 -> {

						(value as SessionState).session

					}

					12 -> {

						(value as FeedState).canSkipLogin

					}

					13 -> {

						(value as GrokConversationState).conversationId

					}

					14 -> {

						value ?: return

					}

					15 -> {

						// For example, a set with one element gives true and an empty set gives
						// false.
						!(value as Set<*>).isEmpty ()

					}

					else -> {

						// Reached for any index outside 0 to 15, including negatives.
						CursorUtils.fromAuthState (value as AuthState)

					}

				}.let { result -> downstream.emit (result) }

			}
}
