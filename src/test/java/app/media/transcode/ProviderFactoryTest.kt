package app.media.transcode

import dispatchers.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ProviderFactoryTest {
    @Test
    fun kindZeroHoldsTheIoContextAndAnyOtherKindGivesAScopeProvider() {
        val holder = ProviderFactory(DispatcherProvider(5), 0).get()
        assertSame(Dispatchers.IO, (holder as ScopeHolder).scope)
        assertTrue(ProviderFactory(DispatcherProvider(5), 1).get() is ScopeProvider)
    }
}
