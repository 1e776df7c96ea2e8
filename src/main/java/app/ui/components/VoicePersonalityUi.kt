/*
 * Renders voice personalities as tappable cards in a horizontally scrolling row. PersonalityList
 * lays out one PersonalityCard per entry, forwards taps to its onSelected callback, and passes its
 * isDarkTheme flag as each card's selected argument. Each card reads two flags: that argument sets
 * the background and whether the border shows, while the personality's own selected field sets
 * border weight, content color and an animated tint. The icon and title come from mapping the
 * personality id to a VoicePersonality constant, and colors come from palette(). After first
 * composition the list scrolls once to the first selected entry.
 */
package app.ui.components

import ai.x.grok.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.IconSource
import app.theme.ThemeProvider.LocalColors as LocalPalette
import app.theme.ThemeProvider.LocalColorsFactory as LocalPaletteFactory
import app.theme.ThemeColors as Palette
import app.theme.systemThemeMode as defaultColorTheme
import app.grok.voice.Personality as PersonalityUi
import theme.Gap as BadgeSpacer
import theme.appTypography
import style.textColors
import app.theme.DarkModeKey.key as LocalColorTheme
import voice.repo.VoicePersonality
import app.ui.components.GrokIcon as AppIcon

/**
 * Eight sample personalities built from positional flags. Unhinged, at index 4, is forced to
 * selected = true through copy, whatever its positional arguments hold.
 */
val all = listOf(
    PersonalityUi(VoicePersonality.ASSISTANT.id, "Assistant", true, false, false, false),
    PersonalityUi(VoicePersonality.THERAPIST.id, "\"Therapist\"", false, false, false, false),
    PersonalityUi(VoicePersonality.ROMANTIC.id, "Romantic", false, false, true, false),
    PersonalityUi(VoicePersonality.SEXY.id, "Sexy", false, false, true, false),
    PersonalityUi(VoicePersonality.UNHINGED.id, "Unhinged", true, false, true, false).copy(selected = true),
    PersonalityUi(VoicePersonality.DOCTOR.id, "Grok \"Doc\"", true, false, false, false),
    PersonalityUi(VoicePersonality.ARGUMENTATIVE.id, "Argumentative", true, false, true, false),
    PersonalityUi(VoicePersonality.TRANSLATOR.id, "Translator", false, false, false, false)
)

// Palette from the composition, else built from the current (or default) color theme
@Composable
private fun palette(): Palette =
    LocalPalette.current
        ?: LocalPaletteFactory.current.resolve(LocalColorTheme.current ?: defaultColorTheme())

// Card composable
@Composable
fun PersonalityCard(
    personality: PersonalityUi,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // This is the personality's own flag; the selected parameter is separate, and the two can
    // disagree.
    val isSelected = personality.selected
    // The border is hidden only for an unselected personality while the card is in the selected state
    val showBorder = !(selected && !isSelected)
    // The pair is computed even when showBorder later drops the border. For example, selected =
    // true and isSelected = false gives no border at all.
    val (borderWidth, borderColor) = if (isSelected) {
        2.dp to palette().accent
    } else {
        1.dp to palette().border
    }
    // The background follows the card's selected parameter, not the personality's flag.
    val containerColor = if (selected) {
        SelectedPersonalityBackground
    } else {
        palette().surface
    }
    // Clipping comes first so the background, the border and the click ripple all follow the large
    // shape. The widthIn and intrinsic width let the card grow to its widest child but never below
    // 100 dp. The intrinsic height gives the fillMaxSize overlay a concrete height to fill.
    Box(
        modifier = modifier
            .clip(MaterialTheme.shapes.large)
            .background(containerColor, MaterialTheme.shapes.large)
            .widthIn(min = 100.dp)
            .width(IntrinsicSize.Max)
            .height(IntrinsicSize.Max)
            .let { if (showBorder) it.border(borderWidth, borderColor, MaterialTheme.shapes.large) else it }
            .clickable { onClick() }
    ) {
        // The 10% accent wash fades in and out as personality.selected changes. It is drawn first,
        // so it sits under the icons and text.
        AnimatedVisibility(visible = personality.selected, modifier = Modifier.fillMaxSize()) {
            Box(Modifier.fillMaxSize().background(palette().accent.copy(alpha = 0.1f)))
        }
        // The bolt icon and the kids label both align TopEnd with the same padding, so a
        // personality with both flags draws them in the same corner.
        if (personality.searchEnabled) {
            AppIcon(
                IconSource(R.drawable.ic_bolt_filled, false),
                contentDescription = null,
                modifier = Modifier.padding(12.dp).size(18.dp).align(Alignment.TopEnd),
                tint = Color(0xFF5A99FF)
            )
        }
        if (personality.kids) {
            Text(
                stringResource(R.string.grok_voice_kids),
                modifier = Modifier.padding(12.dp).align(Alignment.TopEnd),
                color = textColors().secondary,
                style = appTypography().label
            )
        }
        // A personality that is itself selected gets the full accent color; the others get 85%
        // alpha.
        val contentColor = if (isSelected) {
            palette().accent
        } else {
            palette().accent.copy(alpha = 0.85f)
        }
        Column(
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 12.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // fromPersonalityId returning null falls back to the assistant icon. Because this when
            // is an expression over the enum plus null, adding a VoicePersonality constant fails
            // to compile until a branch is added here and in the title mapping below.
            val icon = when (VoicePersonality.fromPersonalityId(personality.id)) {
                null -> IconSource(R.drawable.ic_assistant, false)
                VoicePersonality.ASSISTANT -> IconSource(R.drawable.ic_assistant, false)
                VoicePersonality.SEXY -> IconSource(R.drawable.ic_sexy, false)
                VoicePersonality.GORK -> IconSource(R.drawable.ic_gork, false)
                VoicePersonality.UNHINGED -> IconSource(R.drawable.ic_unhinged, false)
                VoicePersonality.THERAPIST -> IconSource(R.drawable.ic_therapist, false)
                VoicePersonality.ARGUMENTATIVE -> IconSource(R.drawable.ic_argumentative, false)
                VoicePersonality.ROMANTIC -> IconSource(R.drawable.ic_romantic, false)
                VoicePersonality.DOCTOR -> IconSource(R.drawable.ic_medical, false)
                VoicePersonality.TRANSLATOR -> IconSource(R.drawable.ic_translate, false)
                VoicePersonality.MEDITATION -> IconSource(R.drawable.ic_meditation, false)
                VoicePersonality.MOTIVATION -> IconSource(R.drawable.ic_motivation, false)
                VoicePersonality.CONSPIRACY -> IconSource(R.drawable.ic_conspiracy, false)
                VoicePersonality.STORYTELLER -> IconSource(R.drawable.ic_story_teller, false)
                VoicePersonality.KIDS_STORIES -> IconSource(R.drawable.ic_kids_stories, false)
                VoicePersonality.KIDS_TRIVIA_GAME -> IconSource(R.drawable.ic_kids_trivia_game, false)
            }
            AppIcon(icon, contentDescription = null, tint = contentColor)
            Row {
                // The id is resolved a second time for the title, so this when must list the same
                // constants as the icon mapping.
                val titleRes = when (VoicePersonality.fromPersonalityId(personality.id)) {
                    null -> null
                    VoicePersonality.ASSISTANT -> R.string.grok_voice_assistant_title
                    VoicePersonality.SEXY -> R.string.grok_voice_sexy_title
                    VoicePersonality.GORK -> R.string.grok_voice_gork_title
                    VoicePersonality.UNHINGED -> R.string.grok_voice_unhinged_title
                    VoicePersonality.THERAPIST -> R.string.grok_voice_therapist_title
                    VoicePersonality.ARGUMENTATIVE -> R.string.grok_voice_argumentative_title
                    VoicePersonality.ROMANTIC -> R.string.grok_voice_romantic_title
                    VoicePersonality.DOCTOR -> R.string.grok_voice_doctor_title
                    VoicePersonality.TRANSLATOR -> R.string.grok_voice_translator_title
                    VoicePersonality.MEDITATION -> R.string.grok_voice_meditation_title
                    VoicePersonality.MOTIVATION -> R.string.grok_voice_motivation_title
                    VoicePersonality.CONSPIRACY -> R.string.grok_voice_conspiracy_title
                    VoicePersonality.STORYTELLER -> R.string.grok_voice_storyteller_title
                    VoicePersonality.KIDS_STORIES -> R.string.grok_voice_kids_stories_title
                    VoicePersonality.KIDS_TRIVIA_GAME -> R.string.grok_voice_kids_trivia_game_title
                }
                // stringResource is called only when a resource exists; otherwise title stays
                // null.
                val title = titleRes?.let { stringResource(it) }
                // Unknown personalities fall back to their default name
                Text(title ?: personality.defaultName, modifier = Modifier.alignByBaseline(), color = contentColor)
                // The 18+ badge and the title are both aligned by baseline, so their different
                // text styles sit on one line.
                if (personality.mature) {
                    BadgeSpacer()
                    Text(
                        "18+",
                        modifier = Modifier.alignByBaseline(),
                        color = textColors().secondary,
                        style = appTypography().caption
                    )
                }
            }
        }
    }
}

// Horizontal list of personality cards
@Composable
fun PersonalityList(
    personalities: List<PersonalityUi>,
    isDarkTheme: Boolean,
    modifier: Modifier = Modifier,
    onSelected: (PersonalityUi) -> Unit
) {
    // The state is remembered, so the scroll position survives recomposition and the launched
    // effect below can drive it.
    val listState = rememberLazyListState()
    // CenterHorizontally in spacedBy centers the cards when they are too few to fill the row's
    // width.
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
    ) {
        // No key is given, so items are tracked by position in the list.
        items(personalities) { personality ->
            PersonalityCard(personality, isDarkTheme, onClick = { onSelected(personality) })
        }
    }
    val configuration = LocalConfiguration.current
    // The screen height in dp is converted to pixels. For example, 800 dp at density 2.5 gives
    // 2000 px.
    val surfaceHeight = with(LocalDensity.current) { configuration.screenHeightDp.dp.toPx() }
    // Negative offset of a tenth of the screen height
    val center: Int = -(surfaceHeight * 0.1f).toInt()
    // Keyed on Unit, so this runs only on first composition. Later changes to the list or its
    // selection do not scroll again.
    LaunchedEffect(Unit) {
        val target = personalities.indexOfFirst { it.selected }
        // indexOfFirst returns -1 when nothing is selected, and then no scroll happens. With the
        // sample list, target is 4.
        if (target >= 0) listState.scrollToItem(index = target, scrollOffset = center)
    }
}
