/*
 * Forwards exactly one value from a ValueEncoder to the parent ProtobufEncoder, under the field
 * and skipDefault set before the call. Each add first passes checkNotUsed, which sets encoded and
 * throws EncodingException on any later add. Nothing here clears encoded, so a caller that reuses
 * the context for another value must reset it first.
 */
package app.protobuf;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

/**
 * Hands the one value a ValueEncoder gives to the parent encoder, under the field and skipDefault
 * that encodeObject stored here.
 */
public final class InlineEncoderContext implements ValueEncoderContext {
    public boolean encoded;
    public FieldDescriptor field;
    public boolean skipDefault;
    public final ProtobufEncoder parent;

    public InlineEncoderContext(ProtobufEncoder parent) {
        this.parent = parent;
    }

    /**
     * The flag is set before the value reaches the parent, so a second add still fails even if the
     * first write threw.
     */
    private void checkNotUsed() {
        if (encoded) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        encoded = true;
    }

    @Override
    public ValueEncoderContext add(String value) throws IOException {
        checkNotUsed();
        parent.encodeObject(field, value, skipDefault);
        return this;
    }

    /**
     * Unlike a double, a float goes through encodeObject, boxed as a Float.
     */
    @Override
    public ValueEncoderContext add(float value) throws IOException {
        checkNotUsed();
        parent.encodeObject(field, value, skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(double value) throws IOException {
        checkNotUsed();
        parent.encodeDouble(field, value, skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(int value) throws IOException {
        checkNotUsed();
        parent.encodeInt(field, value, skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(long value) throws IOException {
        checkNotUsed();
        parent.encodeLong(field, value, skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(boolean value) throws IOException {
        checkNotUsed();
        // A boolean is written as an int through encodeInt: true becomes encodeInt(field, 1,
        // skipDefault) and false becomes 0.
        parent.encodeInt(field, value ? 1 : 0, skipDefault);
        return this;
    }

    @Override
    public ValueEncoderContext add(byte[] value) throws IOException {
        checkNotUsed();
        parent.encodeObject(field, value, skipDefault);
        return this;
    }
}
