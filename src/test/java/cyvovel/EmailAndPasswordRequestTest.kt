/*
 * Checks that the password is kept out of the request's toString, and that the adapter's redact
 * keeps the email but empties the password.
 */
package cyvovel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class EmailAndPasswordRequestTest {
    @Test
    fun thePasswordIsLeftOutOfItsTextAndItsRedactedCopy() {
        val request = EmailAndPasswordRequest("a@b.example", "secret-word")
        assertFalse(request.toString().contains("secret-word"))
        assertEquals(EmailAndPasswordRequest("a@b.example", ""), EmailAndPasswordRequest.ADAPTER.redact(request))
    }
}
