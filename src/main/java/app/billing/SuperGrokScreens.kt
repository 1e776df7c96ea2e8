/*
 * Builds the Compose UI for the SuperGrok upgrade screen: a wordmark header on top, plan cards in
 * the bottom bar and a feature list in between. SuperGrokWithUpgradeComponentContent collects the
 * component's state flow and passes the two CancelledState values to PlanCards, which draws one
 * PlanCard for each non-null state. Tapping an inactive card passes that card's offer to
 * component.launchBillingFlow. EffectCollector runs alongside to handle one-off effects with the
 * Android context and resources. Colors and typography come from composition locals, or are built
 * by their factories from the theme config (or its default) when no local is provided.
 */
package app.billing

import ai.x.grok.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.icons.IconResource
import app.designsystem.SpacerLarge
import app.designsystem.SpacerMedium
import app.designsystem.SpacerSmall
import app.designsystem.designColors
import app.designsystem.designTypography
import widgets.IconView as AppIcon
import app.theme.ThemeProvider.LocalColors as LocalAppColors
import app.theme.ThemeProvider.LocalColorsFactory as LocalAppColorsFactory
import app.theme.ThemeDefaults.defaultThemeConfig
import app.text.NamedFormatter
import app.ui.compose2.TypographyLocals.LocalTextStyles as LocalAppTypography
import app.ui.compose2.TypographyLocals.LocalTextStylesFactory as LocalAppTypographyFactory
import app.ui.compose2.ThemeModeLocals.LocalThemeMode as LocalThemeConfig

private const val defaultPlanIndex = 0

// Default subscription state for previews
private val defaultState: SubscriptionState = run {
    // Two sample offers back the preview state; selectedPlanId "1" below matches the first offer's
    // id.
    val superGrok = Offer("1", null, "1", "Super Grok", "$30", "per month", null, emptyList(), "super_grok")
    val superGrokHeavy = Offer("2", null, "2", "SuperGrok Heavy", "$300", "per year", null, emptyList(), "super_grok")
    SubscriptionState(
        "preview",
        listOf(superGrok, superGrokHeavy),
        supergrokOffer = CancelledState("SuperGrok", superGrok, false, false, null),
        supergrokHeavyOffer = CancelledState("SuperGrok Pro", superGrokHeavy, false, true, null),
        selectedPlanId = "1",
        isLoading = false
    )
}

/**
 * Feature row with icon and title.
 */
@Composable
private fun FeatureHeader(
    title: String,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier.fillMaxWidth().padding(horizontal = 32.dp)) {
        AppIcon(IconResource(R.drawable.ic_vector_supergrok_feature, false), null)
        SpacerSmall()
        // Fall back to the factory-built typography when none is provided.
        val typography = LocalAppTypography.current
            ?: LocalAppTypographyFactory.current.create(LocalThemeConfig.current ?: defaultThemeConfig())
        // Titles use the headline style of whichever typography was resolved above.
        Text(text = title, style = typography.headline)
    }
}

/**
 * Wordmark header with Super Grok image and centered gradient subtitle.
 */
@Composable
fun WordmarkHeader(
    subtitle: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Two large spacers in a row leave a double gap above the wordmark.
        SpacerLarge()
        SpacerLarge()
        // Tinting with the accent color makes the wordmark image follow the theme rather than the
        // drawable's own colors.
        Image(
            painter = painterResource(R.drawable.bg_supergrok_wordmark),
            contentDescription = "Super Grok",
            modifier = Modifier.padding(horizontal = 16.dp),
            colorFilter = ColorFilter.tint(designColors().accent)
        )
        SpacerMedium()
        val subtitleStyle = designTypography().subtitle
        // copy keeps the subtitle style's size and other settings and only adds the
        // accent-to-accentSecondary gradient brush, bold weight and centered lines; the Column's
        // CenterHorizontally places the Text itself in the middle.
        Text(
            text = subtitle,
            style = subtitleStyle.copy(
                brush = Brush.linearGradient(listOf(designColors().accent, designColors().accentSecondary)),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
        SpacerMedium()
    }
}

/**
 * Plan cards for SuperGrok and SuperGrok Heavy.
 */
@Composable
private fun PlanCards(
    onSelectPlan: (CancelledState) -> Unit,
    modifier: Modifier = Modifier,
    monthlyPlanState: CancelledState?,
    yearlyPlanState: CancelledState?
) {
    // The same large shape serves as each card's clip, border and background shape, passed in
    // under the parameter name animatedGradientColor.
    val shape = MaterialTheme.shapes.large
    // Fall back to the factory-built colors when none are provided.
    val colors = LocalAppColors.current
        ?: LocalAppColorsFactory.current.create(LocalThemeConfig.current ?: defaultThemeConfig())
    // height(IntrinsicSize.Min) together with fillMaxHeight inside each PlanCard gives both cards
    // the height of the taller one, and weight(1f) splits the width evenly; the row background is
    // drawn at 80% alpha, with 2dp padding inside it.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .background(colors.background.copy(alpha = 0.8f), shape)
            .padding(2.dp),
        horizontalArrangement = Arrangement.SpaceAround
    ) {
        // A null state leaves its card out, so the remaining weighted card takes the whole row
        // width.
        if (monthlyPlanState != null) {
            PlanCard(
                animatedGradientColor = shape,
                onSelectPlan = onSelectPlan,
                planState = monthlyPlanState,
                modifier = Modifier.weight(1f)
            )
        }
        if (yearlyPlanState != null) {
            PlanCard(
                animatedGradientColor = shape,
                onSelectPlan = onSelectPlan,
                planState = yearlyPlanState,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

/**
 * Individual plan card with price display.
 */
@Composable
private fun PlanCard(
    animatedGradientColor: CornerBasedShape,
    onSelectPlan: (CancelledState) -> Unit,
    planState: CancelledState,
    modifier: Modifier = Modifier,
    priceType: TextStyle = (LocalAppTypography.current
        ?: LocalAppTypographyFactory.current.create(LocalThemeConfig.current ?: defaultThemeConfig()))
        .body.copy(fontWeight = FontWeight.Bold),
    heavyPriceType: TextStyle = (LocalAppTypography.current
        ?: LocalAppTypographyFactory.current.create(LocalThemeConfig.current ?: defaultThemeConfig()))
        .label.copy(fontWeight = FontWeight.SemiBold)
) {
    // Highlighted variant: a 4dp accent border at 80% alpha over a surface background, all in the
    // card shape.
    val highlightedModifier = Modifier
        .clip(animatedGradientColor)
        .border(4.dp, designColors().accent.copy(alpha = 0.8f), animatedGradientColor)
        .background(designColors().surface, animatedGradientColor)
        .padding(horizontal = 18.dp, vertical = 16.dp)
        .fillMaxWidth()
    // The plain variant uses the same border width (transparent) and the same padding, so the text
    // sits in the same place as in the highlighted variant.
    val plainModifier = Modifier
        .border(4.dp, Color.Transparent, animatedGradientColor)
        .padding(horizontal = 18.dp, vertical = 16.dp)
        .fillMaxWidth()
    // A card whose remindMe is true counts as active: it can't be clicked and shows the active
    // label instead of a price.
    val isActive = planState.remindMe
    // clip comes before clickable so the press indication stays inside the card shape; the
    // highlighted or plain modifier is chosen by promoWasUsed.
    Column(
        modifier = modifier
            .clip(animatedGradientColor)
            .clickable(enabled = !isActive, onClick = { onSelectPlan(planState) })
            .fillMaxHeight()
            .then(if (planState.promoWasUsed) highlightedModifier else plainModifier),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // Titles use heavyPriceType (label, semibold) and the price line uses priceType (body,
        // bold); both defaults are resolved from the composition locals at the call site.
        Text(text = planState.title, style = heavyPriceType)
        SpacerSmall()
        if (isActive) {
            Text(text = stringResource(R.string.super_grok_active), style = priceType)
        } else {
            // NamedFormatter fills the placeholder named "price" in the string resource; for the
            // preview's first offer, put("price", "$30") puts "$30" into that text.
            val priceText = NamedFormatter(stringResource(R.string.super_grok_monthly_with_price))
                .put("price", planState.offer.price)
                .format()
                .toString()
            Text(text = priceText, style = priceType)
        }
    }
}

/**
 * Screen content for the SuperGrok upgrade component.
 */
@Composable
fun SuperGrokWithUpgradeComponentContent(
    component: SuperGrokWithUpgradeComponent,
    modifier: Modifier = Modifier
) {
    // collectAsState causes a recomposition on each emission, and the bars below read state.value,
    // so the cards follow the latest state.
    val state = component.stateFlow.collectAsState()
    // Effect collection starts alongside the content, not from within the Scaffold.
    EffectCollector(component)

    // Selecting a plan hands only that card's offer to launchBillingFlow, not the whole
    // CancelledState.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = { WordmarkHeader(subtitle = stringResource(R.string.super_grok_description)) },
        bottomBar = {
            PlanCards(
                onSelectPlan = { component.launchBillingFlow(it.offer) },
                monthlyPlanState = state.value.supergrokOffer,
                yearlyPlanState = state.value.supergrokHeavyOffer
            )
        }
    ) { innerPadding ->
        // The Scaffold content lambda's inner padding is applied here, so the feature list is
        // laid out within the bar insets.
        Column(modifier = Modifier.padding(innerPadding)) {
            // The feature list receives the whole SubscriptionState, not a single plan.
            PlanFeatureList(state.value)
        }
    }
}

/**
 * Handles the component's one-off effects with the Android context and resources.
 */
@Composable
fun EffectCollector(component: SuperGrokWithUpgradeComponent) {
    // Context and resources are read during composition because the LaunchedEffect block cannot
    // read composition locals.
    val context = LocalContext.current
    val resources = LocalResources.current
    // Keyed on Unit, the effect starts once when this composable enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        // The three-argument EffectCollector is a separate declaration from this composable;
        // collectEffects is called inside the effect's coroutine scope.
        EffectCollector(component, resources, context).collectEffects()
    }
}
