/*
 * Serializes objects into the protobuf wire format by hand, writing each field as a key varint
 * (the field number shifted left three bits, ORed with the wire type) followed by its payload. The
 * add methods and addObject pass skipDefault as true, so zero, false, empty and null values write
 * nothing. encodeObject dispatches on the runtime type and recurses for collections, maps and
 * nested objects. Nested messages go through encodeNested, which temporarily swaps the shared
 * output field, so every write has to go through that field. Field numbers and integer encodings
 * come from the Protobuf property on each FieldDescriptor.
 */
package app.protobuf;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.ProtoEnum;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;

import builtins.EntryEncoder;
import encoders.EncoderContext;
import encoders.ObjectEncoder;

public final class ProtobufEncoder implements EncoderContext {
    public static final Charset UTF_8;
    /**
     * Used for every map entry, so each entry becomes one nested length-delimited message under
     * the map's own field number.
     */
    public static final EntryEncoder MAP_ENTRY_ENCODER;
    /**
     * A single context reused for every value encoder; encodeObject resets its state before each
     * use instead of allocating a new one.
     */
    public final InlineEncoderContext valueContext;
    public final Map valueEncoders;
    /**
     * Fixed descriptors with tags 1 and 2, matching the key and value field numbers protobuf uses
     * for map entries.
     */
    public static final FieldDescriptor KEY_DESCRIPTOR;
    public static final FieldDescriptor VALUE_DESCRIPTOR;
    public final Map objectEncoders;
    public final ObjectEncoder fallbackEncoder;
    /**
     * The current destination; encodeNested points it at a counting stream while measuring and
     * restores it afterwards.
     */
    public OutputStream output;

    static {
        UTF_8 = Charset.forName("UTF-8");
        AtProtobuf keyProperty = AtProtobuf.builder();
        keyProperty.tag(1);
        KEY_DESCRIPTOR = FieldDescriptor.builder("key").withProperty(keyProperty.build()).build();
        AtProtobuf valueProperty = AtProtobuf.builder();
        valueProperty.tag(2);
        VALUE_DESCRIPTOR = FieldDescriptor.builder("value").withProperty(valueProperty.build()).build();
        MAP_ENTRY_ENCODER = new EntryEncoder(1);
    }

    public ProtobufEncoder(ByteArrayOutputStream output, Map objectEncoders, Map valueEncoders,
            ObjectEncoder fallbackEncoder) {
        this.valueContext = new InlineEncoderContext(this);
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Throws EncodingException when the field has no Protobuf annotation.
     */
    public static int getFieldNumber(FieldDescriptor field) {
        Protobuf protobuf;
        if ((protobuf = field.getProperty(Protobuf.class)) == null) {
            throw new EncodingException("Field has no @Protobuf config");
        } else {
            return protobuf.tag();
        }
    }

    /**
     * Every add method passes skipDefault as true, so a value of 0 leaves no bytes, not even a
     * key.
     */
    @Override
    public final EncoderContext addLong(FieldDescriptor field, long value) throws IOException {
        this.encodeLong(field, value, true);
        return this;
    }

    @Override
    public final EncoderContext addInt(FieldDescriptor field, int value) throws IOException {
        this.encodeInt(field, value, true);
        return this;
    }

    @Override
    public final EncoderContext addDouble(FieldDescriptor field, double value) throws IOException {
        this.encodeDouble(field, value, true);
        return this;
    }

    @Override
    public final EncoderContext addBoolean(FieldDescriptor field, boolean value) throws IOException {
        // false becomes 0 and is omitted; true writes the key and then a single 0x01.
        this.encodeInt(field, value ? 1 : 0, true);
        return this;
    }

    public final ProtobufEncoder encodeObject(FieldDescriptor field, Object value, boolean skipDefault)
            throws IOException {
        // Null is dropped even when skipDefault is false, so a null element inside a collection
        // leaves no entry.
        if (value == null) {
            return this;
        } else {
            if (value instanceof CharSequence) {
                CharSequence text = (CharSequence) value;
                if (!skipDefault || text.length() != 0) {
                    // The length prefix counts UTF-8 bytes, not chars: "é" writes a length of 2.
                    byte[] bytes = text.toString()
                            .getBytes(UTF_8);
                    // Wire type 2 is length-delimited: for field 3 the key is 2 | 3 << 3 = 26
                    // (0x1A), then the length, then the bytes.
                    this.writeVarInt(2
                            | getFieldNumber(field) << 3);
                    this.writeVarInt(bytes.length);
                    this.output.write(bytes);
                    return this;
                }

                return this;
            }

            if (value instanceof Collection) {
                for (Object element : (Collection) value) {
                    // Elements pass skipDefault as false, so zeros and empty strings in a list are
                    // still written, each as its own field with the same key.
                    this.encodeObject(field, element, false);
                }

                return this;
            }

            if (value instanceof Map) {
                for (Object entry : ((Map) value).entrySet()) {
                    this.encodeNested(MAP_ENTRY_ENCODER, field, entry, false);
                }

                return this;
            }

            // Double and Float are tested before Number because the Number branch would truncate
            // them through longValue.
            if (value instanceof Double) {
                this.encodeDouble(field, ((Double) value).doubleValue(), skipDefault);
                return this;
            }

            if (value instanceof Float) {
                float floatValue = ((Float) value).floatValue();
                if (!skipDefault || floatValue != 0.0F) {
                    // Wire type 5 is fixed 32-bit: the key, then four little-endian bytes.
                    this.writeVarInt(5
                            | getFieldNumber(field) << 3);
                    this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
                            .putFloat(floatValue).array());
                }

                return this;
            }

            if (value instanceof Number) {
                // Integer, Long, Short, Byte and any other Number subclass go through longValue,
                // so a fractional part in another subclass is dropped.
                this.encodeLong(field, ((Number) value).longValue(), skipDefault);
                return this;
            }

            if (value instanceof Boolean) {
                this.encodeInt(field, ((Boolean) value).booleanValue() ? 1 : 0, skipDefault);
                return this;
            }

            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                if (!skipDefault || bytes.length != 0) {
                    this.writeVarInt(2
                            | getFieldNumber(field) << 3);
                    this.writeVarInt(bytes.length);
                    this.output.write(bytes);
                    return this;
                }

                return this;
            }

            ObjectEncoder objectEncoder;
            // Lookup uses the exact runtime class, so a subclass of a registered type falls
            // through; registered object encoders take precedence over value encoders and over
            // enum handling.
            if ((objectEncoder = (ObjectEncoder) this.objectEncoders.get(value.getClass())) != null) {
                this.encodeNested(objectEncoder, field, value, skipDefault);
                return this;
            }

            ValueEncoder valueEncoder;
            if ((valueEncoder = (ValueEncoder) this.valueEncoders.get(value.getClass())) != null) {
                InlineEncoderContext context;
                (context = this.valueContext).encoded = false;
                context.field = field;
                context.skipDefault = skipDefault;
                valueEncoder.encode(value, context);
                return this;
            }

            if (value instanceof ProtoEnum) {
                // Enums always use skipDefault as true, so a constant whose number or ordinal is 0
                // writes nothing, even inside a collection.
                this.encodeInt(field, ((ProtoEnum) value).getNumber(), true);
                return this;
            }

            if (value instanceof Enum) {
                this.encodeInt(field, ((Enum) value).ordinal(), true);
                return this;
            }

            // Anything still unmatched is written as a nested message by the fallback encoder.
            this.encodeNested(this.fallbackEncoder, field, value, skipDefault);
            return this;
        }
    }

    public final void encodeDouble(FieldDescriptor field, double value, boolean skipDefault) throws IOException {
        // Wire type 1 is fixed 64-bit: the key, then eight little-endian bytes; -0.0 compares
        // equal to 0.0, so it is skipped as well.
        if (!skipDefault || value != 0.0D) {
            this.writeVarInt(1
                    | getFieldNumber(field) << 3);
            this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
                    .putDouble(value).array());
        }

    }

    @Override
    public final EncoderContext addObject(FieldDescriptor field, Object value) throws IOException {
        this.encodeObject(field, value, true);
        return this;
    }

    public final void encodeInt(FieldDescriptor field, int value, boolean skipDefault) throws IOException {
        if (!skipDefault || value != 0) {
            Protobuf protobuf;
            if ((protobuf = field.getProperty(Protobuf.class)) == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }

            Protobuf config = protobuf;
            // Ordinals 0, 1 and 2 select plain varint, zigzag varint and fixed 32-bit; any other
            // ordinal writes nothing.
            switch (config.intEncoding().ordinal()) {
                case 0:
                    this.writeVarInt(config.tag() << 3);
                    // Negative values take five bytes, because writeVarInt shifts the 32-bit
                    // pattern unsigned.
                    this.writeVarInt(value);
                    break;
                case 1:
                    this.writeVarInt(config.tag() << 3);
                    // Zigzag maps small magnitudes to short varints: 0 to 0, -1 to 1, 1 to 2, -2
                    // to 3.
                    this.writeVarInt(value << 1 ^ value >> 31);
                    break;
                case 2:
                    this.writeVarInt(5 | config.tag() << 3);
                    this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
                            .putInt(value).array());
            }
        }

    }

    public final void encodeLong(FieldDescriptor field, long value, boolean skipDefault) throws IOException {
        if (!skipDefault || value != 0L) {
            Protobuf protobuf;
            if ((protobuf = field.getProperty(Protobuf.class)) == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }

            Protobuf config = protobuf;
            switch (config.intEncoding().ordinal()) {
                case 0:
                    this.writeVarInt(config.tag() << 3);
                    this.writeVarLong(value);
                    break;
                case 1:
                    this.writeVarInt(config.tag() << 3);
                    // The 64-bit zigzag works the same way, using a 63-bit arithmetic shift for
                    // the sign mask.
                    this.writeVarLong(value << 1 ^ value >> 63);
                    break;
                case 2:
                    // Wire type 1, fixed 64-bit: the key, then eight little-endian bytes.
                    this.writeVarInt((config.tag() << 3) | 1);
                    this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
                            .putLong(value).array());
            }
        }

    }

    // Encodes the object once into a counting stream to learn its length, then writes it for real.
    public final void encodeNested(ObjectEncoder encoder, FieldDescriptor fieldDescriptor, Object value,
            boolean skipDefault) throws IOException {
        long length;
        try (LengthOutputStream lengthStream = new LengthOutputStream()) {
            OutputStream previous = this.output;
            this.output = lengthStream;
            try {
                encoder.encode(value, this);
            } finally {
                this.output = previous;
            }

            length = lengthStream.count;
        }

        // With skipDefault, an empty nested message is omitted; without it, its key and a zero
        // length are written.
        if (!skipDefault || length != 0L) {
            this.writeVarInt(2
                    | getFieldNumber(fieldDescriptor) << 3);
            this.writeVarLong(length);
            // The encoder runs a second time against the real stream, so it must produce the same
            // bytes as the measuring pass or the length prefix will not match.
            encoder.encode(value, this);
        }
    }

    public final void writeVarInt(int value) throws IOException {
        // Seven bits per byte, low group first, high bit set on every byte but the last: 300
        // writes 0xAC then 0x02; the unsigned shift lets a negative value end after five bytes.
        while ((long) (value & -128) != 0L) {
            this.output.write(value & 127 | 128);
            value >>>= 7;
        }

        this.output.write(value & 127);
    }

    public final void writeVarLong(long value) throws IOException {
        // Same scheme for 64 bits, so a negative long takes ten bytes.
        while ((value & -128L) != 0L) {
            this.output.write((int) value & 127 | 128);
            value >>>= 7;
        }

        this.output.write((int) value & 127);
    }
}
