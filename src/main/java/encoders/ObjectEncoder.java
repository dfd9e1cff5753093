package encoders;

import java.io.IOException;

/**
 * Writes the fields of one object into the context.
 */
public interface ObjectEncoder {
    void encode(Object value, EncoderContext context) throws IOException;
}
