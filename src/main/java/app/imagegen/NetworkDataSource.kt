package app.imagegen

import javax.inject.Provider

/** The public image feed's calls: [clientProvider] gives the media client they go through. */
class NetworkDataSource(@JvmField val clientProvider: ClientProvider) {
    /** Gives the media client on first use. */
    class ClientProvider(@JvmField val provider: Provider<MediaLikeNetworkDataSource>)
}
