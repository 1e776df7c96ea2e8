package app.chat.list

import app.socket.ContentContext
import app.socket.SocketSession
import okhttp3.OkHttpClient
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class SwitchingProviderTest {
    @Test
    fun settableDelegateMustBeSetBeforeUse() {
        val cycle = SwitchingProvider()
        assertThrows(IllegalStateException::class.java) { cycle.get() }
        cycle.delegate = SwitchingProvider({ "built" }, 0)
        assertThrows(ClassCastException::class.java) { cycle.get() }
        val client = OkHttpClient()
        cycle.delegate = SwitchingProvider({ client }, 7)
        val socketClient = cycle.get() as ContentContext
        assertSame(client, socketClient.client)
        val session = SwitchingProvider({ socketClient }, 8).get() as SocketSession
        assertSame(socketClient, session.state)
    }
}
