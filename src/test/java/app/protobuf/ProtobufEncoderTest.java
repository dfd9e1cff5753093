/*
 * Checks a protobuf encoder that writes objects to a stream through registered object and value
 * encoders, using field descriptors that carry a tag and an integer encoding. One test builds a
 * message with every kind of add and compares the exact hex bytes, including the length prefix of
 * the nested root message. Another test writes raw varints.
 */
package app.protobuf;

import static org.junit.Assert.assertEquals;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import encoders.ObjectEncoder;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ProtobufEncoderTest {
    /**
     * The protobuf property on the descriptor sets the tag and int encoding; the name serves only
     * as a label.
     */
    static FieldDescriptor field(String name, int tag, Protobuf.IntEncoding encoding) {
        return FieldDescriptor.builder(name)
                .withProperty(AtProtobuf.builder().tag(tag).intEncoding(encoding).build()).build();
    }

    static final FieldDescriptor PLAIN = field("plain", 1, Protobuf.IntEncoding.DEFAULT);
    static final FieldDescriptor SIGNED = field("signed", 2, Protobuf.IntEncoding.SIGNED);
    static final FieldDescriptor FIXED = field("fixed", 3, Protobuf.IntEncoding.FIXED);
    static final FieldDescriptor TEXT = field("text", 4, Protobuf.IntEncoding.DEFAULT);
    static final FieldDescriptor INNER = field("inner", 5, Protobuf.IntEncoding.DEFAULT);
    static final FieldDescriptor LIST = field("list", 6, Protobuf.IntEncoding.DEFAULT);
    static final FieldDescriptor MAP = field("map", 7, Protobuf.IntEncoding.DEFAULT);
    static final FieldDescriptor BYTES = field("bytes", 8, Protobuf.IntEncoding.DEFAULT);
    static final FieldDescriptor FIXED64 = field("fixed64", 9, Protobuf.IntEncoding.FIXED);
    static final FieldDescriptor ROOT = field("root", 10, Protobuf.IntEncoding.DEFAULT);

    /**
     * The object encoder is chosen by class, so these empty classes need no fields; Wrapped
     * carries one int for the value encoder.
     */
    static final class Inner {}
    static final class Message {}
    static final class Wrapped { final int n; Wrapped(int n) { this.n = n; } }

    /**
     * Uppercase two-digit hex per byte, space separated, so expected bytes can be written as one
     * string.
     */
    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02X ", b));
        return sb.toString().trim();
    }

    @Test
    public void encodesFieldsByTagAndEncoding() throws Exception {
        Map<Class<?>, Object> objectEncoders = new HashMap<>();
        // Inner writes tag 1 with value 1, which appears as 08 01 inside its length-delimited
        // wrapper.
        objectEncoders.put(Inner.class, (ObjectEncoder) (v, ctx) -> ctx.addInt(PLAIN, 1));
        Map<String, Integer> map = Collections.singletonMap("k", 2);
        objectEncoders.put(Message.class, (ObjectEncoder) (v, ctx) -> {
            ctx.addInt(PLAIN, 300);
            // Signed encoding zigzags -2 to (-2 << 1) ^ (-2 >> 63) = -4 ^ -1 = 3, a single byte.
            ctx.addLong(SIGNED, -2L);
            ctx.addInt(FIXED, 1);
            ctx.addObject(TEXT, "hé");
            ctx.addObject(INNER, new Inner());
            // Written as repeated, unpacked tag 6 entries, so each element gets its own 30 key.
            ctx.addObject(LIST, Arrays.asList(5, 0));
            // Each map entry becomes a nested message with the key at field 1 and the value at
            // field 2.
            ctx.addObject(MAP, map);
            ctx.addObject(BYTES, new byte[] {9});
            ctx.addLong(FIXED64, 1L);
            // No bytes for this false appear in the expected output, while the list above kept its
            // 0 element.
            ctx.addBoolean(PLAIN, false);
        });
        Map<Class<?>, Object> valueEncoders = new HashMap<>();
        valueEncoders.put(Wrapped.class, (ValueEncoder<Wrapped>) (w, ctx) -> ctx.add(w.n));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ProtobufEncoder encoder = new ProtobufEncoder(out, objectEncoders, valueEncoders, null);
        // ROOT is tag 10 with wire type 2, so its key is 10 << 3 | 2 = 82 = 0x52, followed by the
        // body length 42 = 3+2+5+5+4+4+7+3+9 bytes. Wrapped under PLAIN then goes through the
        // value encoder as 08 07.
        encoder.encodeObject(ROOT, new Message(), false);
        encoder.encodeObject(PLAIN, new Wrapped(7), false);

        assertEquals("52 2A"                       // root message, 42 bytes
                + " 08 AC 02"                      // varint 300
                + " 10 03"                         // zigzag -2
                + " 1D 01 00 00 00"                // fixed32 1
                + " 22 03 68 C3 A9"                // "hé" as 3 UTF-8 bytes
                + " 2A 02 08 01"                   // nested message
                + " 30 05 30 00"                   // repeated: 5 and 0 (elements keep zeros)
                + " 3A 05 0A 01 6B 10 02"          // map entry: key 1 "k", value 2 = 2
                + " 42 01 09"                      // bytes
                + " 49 01 00 00 00 00 00 00 00"    // fixed64 1
                + " 08 07",                        // value encoder: plain varint 7
                hex(out.toByteArray()));
    }

    @Test
    public void writesBase128Varints() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ProtobufEncoder encoder = new ProtobufEncoder(out, new HashMap<>(), new HashMap<>(), null);
        // 300 gives AC 02 as in the first test. 1L << 35 is zero in its first five seven-bit
        // groups (35 = 5 × 7), so it gives five 80 bytes and then 01.
        encoder.writeVarInt(300);
        encoder.writeVarLong(1L << 35);
        assertEquals("AC 02 80 80 80 80 80 01", hex(out.toByteArray()));
    }
}
