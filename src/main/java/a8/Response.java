package a8;

/** A response handed to listeners: its status code and body. */
public final class Response {
    public final int statusCode;
    public final Object body;

    public Response(int statusCode, Object body) {
        this.statusCode = statusCode;
        this.body = body;
    }
}
