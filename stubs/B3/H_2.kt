// Stands in for the measurement SDK's script scope (play-services-measurement, served on Google's
// Maven only) under the shortened name the interpreter helpers call: P reads a named value (n_2.k0
// when it is not set) and N stores one.
package B3

import com.google.android.gms.internal.measurement.n_2

class H_2 {
    private val values = HashMap<String, n_2>()

    fun P(name: String): n_2 = values[name] ?: n_2.k0

    fun N(name: String, value: n_2) {
        values[name] = value
    }
}
