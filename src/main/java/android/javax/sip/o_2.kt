package android.javax.sip

/** A merged holder of the project's: [kind] says what [target] is (17: a page snapshot, whose page hints go to it). */
class o_2(val kind: Int, val target: Any?)
