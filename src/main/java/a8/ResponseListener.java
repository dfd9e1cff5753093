package a8;

/** Receives a response. */
public interface ResponseListener {
    void onResponse(Response response);
}
