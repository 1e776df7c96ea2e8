package sheet

/** A sheet's state holder, made once per sheet. */
class SheetState
