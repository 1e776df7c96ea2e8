package style

/**
 * The element style the account icon (app.ui.sizes.AccountIcon) takes as its fourth parameter. Inferred
 * from AccountIconKt and AccountIconLambda: the icon never compares or reads it and its one caller
 * passes null, so no member is known; it is only the parameter's type.
 */
interface ElementStyle
