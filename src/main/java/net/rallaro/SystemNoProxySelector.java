package net.rallaro;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

/**
 * A {@link java.net.ProxySelector} that always returns {@code no proxy}.
 * This ignores the system's proxy configuration.
 */
public final class SystemNoProxySelector extends ProxySelector {
	/**
	 * One shared instance is enough because the selector keeps no state.
	 */
	public static final SystemNoProxySelector INSTANCE = new SystemNoProxySelector();

	/**
	 * Nothing is recorded on failure, because the same no-proxy answer is returned every time.
	 */
	@Override
	public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
	}

	@Override
	public List<Proxy> select(URI uri) {
		// A null URI is rejected with IllegalArgumentException, as ProxySelector's contract
		// requires.
		if (uri == null)
			throw new IllegalArgumentException("uri must not be null");
		return kotlin.collections.CollectionsKt.listOf(Proxy.NO_PROXY);
	}

}
