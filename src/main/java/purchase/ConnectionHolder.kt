package purchase

import java.time.Clock

/** The clock the user's age is computed against. */
class ConnectionHolder(@JvmField val clock: Clock)
