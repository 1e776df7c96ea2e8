package app.billing

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.designColors
import app.designsystem.designTypography

/**
 * The features of the selected plan: SuperGrok's five, or the SuperGrok Heavy header card and its
 * six when the Heavy plan is selected.
 */
@Composable
internal fun PlanFeatureList(state: SubscriptionState) {
    val heavy = state.selectedPlanId.isNotEmpty() && state.selectedPlanId == state.supergrokHeavyOffer?.offer?.key
    val rows = if (heavy) {
        with(FeatureListItem) { listOf(FEATURE_ITEM_8, FEATURE_ITEM_5, FEATURE_ITEM_2, FEATURE_ITEM_11, FEATURE_ITEM_6, FEATURE_ITEM_7, FEATURE_ITEM_1) }
    } else {
        with(FeatureListItem) { listOf(FEATURE_ITEM_9, FEATURE_ITEM_4, FEATURE_ITEM_3, FEATURE_ITEM_10, FEATURE_ITEM_0) }
    }
    LazyColumn(Modifier.fillMaxWidth()) {
        for (row in rows) {
            @Suppress("UNCHECKED_CAST")
            item(content = row as @Composable LazyItemScope.() -> Unit)
        }
    }
}

/** The SuperGrok Heavy header: [text] on a card. */
internal fun GrokUltraCard(text: String, modifier: Modifier?, composer: Composer, changed: Int) =
    @Suppress("UNCHECKED_CAST") (ultraCard as (String, Modifier?, Composer, Int) -> Unit)(text, modifier, composer, changed)

/** One feature line. */
internal fun FeatureItemText(text: String, modifier: Modifier?, composer: Composer, changed: Int) =
    @Suppress("UNCHECKED_CAST") (featureText as (String, Modifier?, Composer, Int) -> Unit)(text, modifier, composer, changed)

private val ultraCard: @Composable (String, Modifier?) -> Unit = { text, modifier ->
    Card((modifier ?: Modifier).fillMaxWidth().padding(horizontal = 32.dp, vertical = 8.dp)) {
        Text(text, Modifier.padding(16.dp), style = designTypography().headline)
    }
}

private val featureText: @Composable (String, Modifier?) -> Unit = { text, modifier ->
    Text(text, (modifier ?: Modifier).padding(horizontal = 32.dp, vertical = 6.dp), color = designColors().textPrimary)
}
