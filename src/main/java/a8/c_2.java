package a8;

/** A response handed to listeners: its status code and body. */
public final class c_2 {
    public final int a;
    public final Object b;

    public c_2(int statusCode, Object body) {
        this.a = statusCode;
        this.b = body;
    }
}
