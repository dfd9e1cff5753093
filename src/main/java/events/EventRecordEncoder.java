/*
 * Turns an EventRecord into protobuf bytes: each field descriptor binds a property to its tag,
 * RECORD writes the three properties through a ProtobufEncoder, and the public encoder buffers the
 * result before copying it out.
 */
package events;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import app.protobuf.ProtobufEncoder;
import encoders.ObjectEncoder;
import encoding.EventWriter;
import model.EventRecord;

/** The encoder of event records, in protobuf: name = 1, timestamp = 2, params = 3 (a string map). */
public final class EventRecordEncoder {
    private static final FieldDescriptor NAME = field("name", 1);
    private static final FieldDescriptor TIMESTAMP = field("timestamp", 2);
    private static final FieldDescriptor PARAMS = field("params", 3);

    /**
     * The cast throws ClassCastException when event is not an EventRecord.
     */
    private static final ObjectEncoder RECORD = (event, context) -> {
        EventRecord record = (EventRecord) event;
        context.addObject(NAME, record.name);
        context.addLong(TIMESTAMP, record.timestampMillis);
        context.addObject(PARAMS, record.params);
    };

    public static final EventWriter encoder = (event, stream) -> {
        // Encoding into a buffer first means a failure partway leaves the target stream untouched,
        // because only finished bytes are copied out.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        RECORD.encode(event, new ProtobufEncoder(out, new HashMap(), new HashMap(), null));
        out.writeTo(stream);
    };

    private EventRecordEncoder() {
    }

    /**
     * For example, field("params", 3) yields a descriptor named params that carries protobuf tag
     * 3.
     */
    private static FieldDescriptor field(String name, int tag) {
        return FieldDescriptor.builder(name).withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }
}
