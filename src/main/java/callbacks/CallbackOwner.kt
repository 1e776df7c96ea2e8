package callbacks

/** Whatever holds a screen's callbacks. */
interface CallbackOwner
