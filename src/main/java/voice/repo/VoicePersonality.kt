package voice.repo

/** The personalities the voice mode knows, each with the id the voice service uses for it. */
enum class VoicePersonality(val id: PersonalityId) {
    ASSISTANT(PersonalityId("assistant")),
    THERAPIST(PersonalityId("therapist")),
    ROMANTIC(PersonalityId("romantic")),
    SEXY(PersonalityId("sexy")),
    UNHINGED(PersonalityId("unhinged")),
    DOCTOR(PersonalityId("doctor")),
    ARGUMENTATIVE(PersonalityId("argumentative")),
    TRANSLATOR(PersonalityId("translator")),
    GORK(PersonalityId("gork")),
    MEDITATION(PersonalityId("meditation")),
    MOTIVATION(PersonalityId("motivation")),
    CONSPIRACY(PersonalityId("conspiracy")),
    STORYTELLER(PersonalityId("storyteller")),
    KIDS_STORIES(PersonalityId("kids_stories")),
    KIDS_TRIVIA_GAME(PersonalityId("kids_trivia_game"));

    companion object {
        /** The known personality of [id]; none for an id the app does not know. */
        fun fromPersonalityId(id: PersonalityId): VoicePersonality? = entries.find { it.id == id }
    }
}
