package com.google.android.gms.internal.measurement

import app.grok.AnonUserCredential
import app.grok.Loaded
import credentials.CredentialsRepository
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class I2CredentialChecksTest {
    @Test
    fun anonymousCredentialIsCurrentButNotSignedIn() {
        val repository = CredentialsRepository(RuntimeEnvironment.getApplication(), CoroutineScope(Dispatchers.Unconfined))
        val anon = AnonUserCredential("a1", "c", "s", Instant.fromEpochMilliseconds(0))
        repository.state.value = Loaded(anon)
        assertSame(anon, i2_2.w(repository))
        assertFalse(i2_2.B(repository))
        assertFalse(i2_2.x(repository))
    }
}
