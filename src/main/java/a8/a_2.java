package a8;

/** Receives a response. */
public interface a_2 {
    void e(c_2 response);
}
