package encoding;

import java.io.IOException;
import java.io.OutputStream;

/** Writes an event to a stream. */
public interface EventWriter {
    void writeTo(Object event, OutputStream stream) throws IOException;
}
