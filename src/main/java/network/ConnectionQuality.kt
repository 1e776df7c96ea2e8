package network

/**
 * Link quality classes by the bandwidth the network reports, worst first: a network is of the
 * best class whose minimums it meets.
 */
enum class ConnectionQuality(val minDownstreamKbps: Int, val minUpstreamKbps: Int) {
    Unknown(0, 0),
    Poor(1, 0),
    Moderate(150, 0),
    Good(550, 0),
    Excellent(2000, 0),
}
