package app.billing

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.callbacks.StateSetterFunction
import app.designsystem.designColors
import app.designsystem.designTypography

/**
 * The features of the selected plan, built by the first commit's list builder (StateSetterFunction kind 1
 * over the state): the header row (ComposableSingletons.lambda2), then SuperGrok's five feature rows when
 * its card is the selected one, else SuperGrok Heavy's six when that card is.
 */
@Composable
internal fun PlanFeatureList(state: SubscriptionState) {
    val rows = remember(state) { StateSetterFunction(mutableStateOf(state), 1) }
    @Suppress("UNCHECKED_CAST")
    LazyColumn(Modifier.fillMaxWidth(), content = rows as LazyListScope.() -> Unit)
}

/** The SuperGrok Heavy header: [text] on a card. */
internal fun GrokUltraCard(text: String, modifier: Modifier?, composer: Composer, changed: Int) =
    (ultraCard as ComposableLambda).invoke(text, modifier, composer, changed)

/** One feature line. */
internal fun FeatureItemText(text: String, modifier: Modifier?, composer: Composer, changed: Int) =
    (featureText as ComposableLambda).invoke(text, modifier, composer, changed)

private val ultraCard: @Composable (String, Modifier?) -> Unit = { text, modifier ->
    Card((modifier ?: Modifier).fillMaxWidth().padding(horizontal = 32.dp, vertical = 8.dp)) {
        Text(text, Modifier.padding(16.dp), style = designTypography().headline)
    }
}

private val featureText: @Composable (String, Modifier?) -> Unit = { text, modifier ->
    Text(text, (modifier ?: Modifier).padding(horizontal = 32.dp, vertical = 6.dp), color = designColors().textPrimary)
}
