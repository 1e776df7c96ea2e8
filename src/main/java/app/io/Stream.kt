package app.io

/** A stream that failed or finished is marked [closed]; nothing reads from it afterwards. */
class Stream {
    @Volatile
    var closed: Boolean = false
}
