/*
 * Declares typed field writers that each return a context, so an encoder can chain its calls on
 * one object.
 */
package encoders;

import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

/**
 * Where an ObjectEncoder writes the fields of one object; app.protobuf.ProtobufEncoder is one.
 */
public interface EncoderContext {
    EncoderContext addLong(FieldDescriptor field, long value) throws IOException;

    EncoderContext addInt(FieldDescriptor field, int value) throws IOException;

    EncoderContext addDouble(FieldDescriptor field, double value) throws IOException;

    EncoderContext addBoolean(FieldDescriptor field, boolean value) throws IOException;

    /**
     * Any of these may throw IOException from the underlying write; EventRecordEncoder passes it
     * on to its caller.
     */
    EncoderContext addObject(FieldDescriptor field, Object value) throws IOException;
}
