package a.a.a.a;

/** Stand-in for a rating-dialog library: what its rate (a) and cancel (b) buttons call. */
public interface k {
    void a();

    void b();
}
