package app.billing

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.designColors
import app.designsystem.designTypography

/**
 * The features of the selected plan (the feature rows of ComposableSingletons, in their order): SuperGrok's
 * five, or the SuperGrok Heavy header card and its six when the Heavy plan is selected.
 */
@Composable
internal fun PlanFeatureList(state: SubscriptionState) {
    val heavy = state.selectedPlanId.isNotEmpty() && state.selectedPlanId == state.supergrokHeavyOffer?.offer?.key
    val rows: List<Any> = run {
        if (heavy) listOf(ComposableSingletons.lambda2, ComposableSingletons.lambda8, ComposableSingletons.lambda9,
            ComposableSingletons.lambda10, ComposableSingletons.lambda11, ComposableSingletons.lambda12, ComposableSingletons.lambda13)
        else listOf(ComposableSingletons.lambda3, ComposableSingletons.lambda4, ComposableSingletons.lambda5,
            ComposableSingletons.lambda6, ComposableSingletons.lambda7)
    }
    LazyColumn(Modifier.fillMaxWidth()) {
        for (row in rows) {
            item { (row as ComposableLambda).invoke(this, currentComposer, 0) }
        }
    }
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
