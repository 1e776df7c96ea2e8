/*
 * Holds optional keyboard settings, where Unspecified or null means "not chosen", and turns them
 * into Compose ImeOptions with concrete defaults filled in. Equality, hashing and toString are
 * written by hand over the six fields plus a fixed slot for platform IME options that this class
 * never holds.
 */
package app.callbacks

import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.intl.LocaleList

/**
 * A trace: KeyboardOptions(keyboardType = KeyboardType.Number).toImeOptions(true) gives singleLine
 * true, capitalization None, autoCorrect true, Number, ImeAction.Default and an empty LocaleList.
 * showKeyboardOnFocus is not passed into ImeOptions at all.
 */
class KeyboardOptions(
    val capitalization: KeyboardCapitalization = KeyboardCapitalization.Companion.Unspecified,
    val autoCorrectEnabled: Boolean? = null,
    val keyboardType: KeyboardType = KeyboardType.Companion.Unspecified,
    val imeAction: ImeAction = ImeAction.Companion.Unspecified,
    val showKeyboardOnFocus: Boolean? = null,
    val hintLocales: LocaleList? = null,
) {
    companion object {
        /**
         * Any KeyboardOptions() built with no arguments equals Default, because equals compares
         * fields rather than identity.
         */
        val Default = KeyboardOptions()
    }

    /**
     * Returns the [imeAction] if it's explicitly set; otherwise, returns [ImeAction.Default].
     */
    fun resolvedImeAction(): ImeAction = imeAction.takeIf { it != ImeAction.Companion.Unspecified } ?: ImeAction.Companion.Default

    /**
     * Convert [KeyboardOptions] to [ImeOptions] by filling unspecified parameters with default value.
     */
    fun toImeOptions(singleLine: Boolean) = ImeOptions(
        singleLine = singleLine,
        capitalization = if (capitalization != KeyboardCapitalization.Companion.Unspecified) capitalization else KeyboardCapitalization.Companion.None,
        autoCorrect = autoCorrectEnabled ?: true,
        keyboardType = if (keyboardType != KeyboardType.Companion.Unspecified) keyboardType else KeyboardType.Companion.Text,
        imeAction = resolvedImeAction(),
        hintLocales = hintLocales ?: LocaleList.Companion.Empty,
    )

    /**
     * Compares every field in the same order hashCode combines them, so objects that are equal
     * also share a hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyboardOptions) return false

        if (capitalization != other.capitalization) return false
        if (autoCorrectEnabled != other.autoCorrectEnabled) return false
        if (keyboardType != other.keyboardType) return false
        if (imeAction != other.imeAction) return false
        // The comparison is between two constants and is always false, so it never returns; it
        // only fills the place of the platform-options field.
        if (null != null) return false
        if (showKeyboardOnFocus != other.showKeyboardOnFocus) return false
        if (hintLocales != other.hintLocales) return false

        return true
    }

    override fun hashCode(): Int {
        var result = capitalization.hashCode()
        result = 31 * result + (autoCorrectEnabled?.hashCode() ?: 0)
        result = 31 * result + keyboardType.hashCode()
        result = 31 * result + imeAction.hashCode()
        // A fixed 0 stands for the absent platform options, so the hash keeps the same shape as
        // equals without affecting which objects match.
        result = 31 * result + 0.hashCode()
        result = 31 * result + (showKeyboardOnFocus?.hashCode() ?: 0)
        result = 31 * result + (hintLocales?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // platformImeOptions is printed as the literal null because there is no such field to
        // show.
        return "KeyboardOptions(capitalization=$capitalization, autoCorrectEnabled=$autoCorrectEnabled, keyboardType=$keyboardType, " +
                "imeAction=$imeAction, platformImeOptions=null, " +
                "showKeyboardOnFocus=$showKeyboardOnFocus" + ", hintLocales=$hintLocales" +
                ")"
    }
}
