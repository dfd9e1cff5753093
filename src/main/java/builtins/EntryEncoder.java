package builtins;

import app.protobuf.ProtobufEncoder;

import encoders.EncoderContext;
import encoders.ObjectEncoder;

import java.io.IOException;
import java.util.Map;

/**
 * Writes a map entry as a message: the key as field 1, the value as field 2.
 */
public final class EntryEncoder implements ObjectEncoder {
    public final int kind;

    public EntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public void encode(Object value, EncoderContext context) throws IOException {
        Map.Entry entry = (Map.Entry) value;
        context.addObject(ProtobufEncoder.KEY_DESCRIPTOR, entry.getKey());
        context.addObject(ProtobufEncoder.VALUE_DESCRIPTOR, entry.getValue());
    }
}
