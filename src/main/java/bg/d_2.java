/*
 * Declares operations over OkHttp types: a Sink for a Request and a length, a Source for a
 * Response, a Response.Builder, Headers, the RealConnection, and cancel.
 */
package bg;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.internal.connection.RealConnection;

import okio.Sink;
import okio.Source;

public interface d_2 {
    long a(Response p0);

    void b();

    Sink c(Request p0, long p1);

    void cancel();

    Source d(Response p0);

    Response.Builder e(boolean p0);

    void f();

    Headers g();

    RealConnection getConnection();

    void h(Request p0);
}
