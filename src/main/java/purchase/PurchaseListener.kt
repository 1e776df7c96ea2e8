package purchase

import app.ageverification.AgeStatus

/** Keeps the last age status the account reported, so it is known before the profile loads. */
interface PurchaseListener {
    var lastStatus: AgeStatus?
}
