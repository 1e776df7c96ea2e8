package app.util

import androidx.compose.runtime.snapshotFlow
import kotlin.reflect.KProperty0
import kotlinx.coroutines.flow.Flow

/** The property's values as a flow: the current one, then each change of the snapshot state behind it. */
fun <T> KProperty0<T>.toFlow(): Flow<T> = snapshotFlow { get() }
