package sheet

/** A sheet's content holder, made once per sheet. */
class SheetContent
