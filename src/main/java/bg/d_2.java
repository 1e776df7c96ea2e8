package bg;

import Wf.D_2;
import Wf.I_2;
import Wf.J_2;
import Wf.s_2;

import ag.l_2;

import lg.P_2;
import lg.S_2;

/**
 * Contract only; every method is abstract, so behaviour rests with implementations.
 */
public interface d_2 {
    long a(J_2 p0);

    void b();

    P_2 c(D_2 p0, long p1);

    void cancel();

    S_2 d(J_2 p0);

    I_2 e(boolean p0);

    void f();

    s_2 g();

    l_2 getConnection();

    void h(D_2 p0);
}
