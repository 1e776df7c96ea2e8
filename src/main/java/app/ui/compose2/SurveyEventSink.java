package app.ui.compose2;

/**
 * Keeps items in step with a stream of paired events: one subtype of each pair adds the event
 * itself, its partner removes by the event's field a.
 */
public final class SurveyEventSink implements qf.i_2 {
    public final int kind;
    public final g3.r_2 items;

    /**
     * Kind 0 recognises three add/remove pairs plus n_2; any other kind also handles b_2, c_2 and
     * a_2.
     */
    public SurveyEventSink(g3.r_2 items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object emit(Object obj, He.c_2 continuation) {
        switch (this.kind) {
            case 0:
                p2.k_2 listenerEntry = (p2.k_2) obj;
                // Adds store the whole event, while removals pass field a of the closing event,
                // never the closing event itself.
                if (listenerEntry instanceof p2.h_2) {
                    this.items.add(listenerEntry);
                } else if (listenerEntry instanceof p2.i_2) {
                    this.items.remove(((p2.i_2) listenerEntry).a);
                } else if (listenerEntry instanceof p2.d_2) {
                    this.items.add(listenerEntry);
                } else if (listenerEntry instanceof p2.e_2) {
                    this.items.remove(((p2.e_2) listenerEntry).a);
                } else if (listenerEntry instanceof p2.o_2) {
                    this.items.add(listenerEntry);
                } else if (listenerEntry instanceof p2.p_2) {
                    this.items.remove(((p2.p_2) listenerEntry).a);
                } else if (listenerEntry instanceof p2.n_2) {
                    // n_2 has no add counterpart; it only removes. Events of any unlisted type are
                    // ignored.
                    this.items.remove(((p2.n_2) listenerEntry).a);
                }
                return Ce.E_2.a;
            // Same handling as case 0, extended by the b_2, c_2 and a_2 events below.
            default:
                p2.k_2 listenerEntry2 = (p2.k_2) obj;
                if (listenerEntry2 instanceof p2.h_2) {
                    this.items.add(listenerEntry2);
                } else if (listenerEntry2 instanceof p2.i_2) {
                    this.items.remove(((p2.i_2) listenerEntry2).a);
                } else if (listenerEntry2 instanceof p2.d_2) {
                    this.items.add(listenerEntry2);
                } else if (listenerEntry2 instanceof p2.e_2) {
                    this.items.remove(((p2.e_2) listenerEntry2).a);
                } else if (listenerEntry2 instanceof p2.o_2) {
                    this.items.add(listenerEntry2);
                } else if (listenerEntry2 instanceof p2.p_2) {
                    this.items.remove(((p2.p_2) listenerEntry2).a);
                } else if (listenerEntry2 instanceof p2.n_2) {
                    this.items.remove(((p2.n_2) listenerEntry2).a);
                } else if (listenerEntry2 instanceof p2.b_2) {
                    this.items.add(listenerEntry2);
                } else if (listenerEntry2 instanceof p2.c_2) {
                    this.items.remove(((p2.c_2) listenerEntry2).a);
                } else if (listenerEntry2 instanceof p2.a_2) {
                    this.items.remove(((p2.a_2) listenerEntry2).a);
                }
                return Ce.E_2.a;
        }
    }
}
