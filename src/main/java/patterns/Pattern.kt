package patterns

/** A pattern of tokens: one token, a choice, a sequence, nothing, or another pattern wrapped or named. */
sealed class Pattern

class TokenPattern(val token: String) : Pattern()

class ChoicePattern(val patterns: List<Pattern>) : Pattern()

object EmptyPattern : Pattern()

class WrappedPattern(val pattern: Pattern) : Pattern()

class SequencePattern(val first: Pattern, val rest: List<Pattern>) : Pattern()

class NamedPattern(val name: String, val subPattern: Pattern) : Pattern()
