/*
 * Reads CustomAttribute and Frame objects from an Android JsonReader and writes reports back as
 * JSON through a reflective encoder. parseArray drives either element parser through
 * JsonValueParser: it consumes the array brackets, and each element parser consumes one object.
 * Unknown properties are skipped. An absent required property aborts the read with an
 * IllegalStateException that names every missing one.
 */
package app.billing;

import android.util.JsonReader;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import report.CustomAttribute;
import report.Frame;

/** Reads the parts of a crash report from JSON, and writes a report as JSON. */
public final class ReportJsonParser {
    /** Writes a report as JSON: each part's public fields by name (lists and nested parts included). */
    public static final DataEncoder JSON_ENCODER = new JsonDataEncoderBuilder().registerFallbackEncoder((value, context) -> {
        // A value with no other registered encoder, nested values included, is written field by
        // field from its public fields.
        try {
            for (Field field : value.getClass().getFields()) {
                // Static fields are left out, so only per-instance state is written.
                if (!Modifier.isStatic(field.getModifiers())) {
                    context.add(field.getName(), field.get(value));
                }
            }
        } catch (IllegalAccessException e) {
            // A reflection access failure is rethrown as EncodingException, so callers of the
            // encoder deal with one exception type.
            throw new EncodingException(e.toString());
        }
    }).build();

    private ReportJsonParser() {
    }

    /** A custom key: {"key": ..., "value": ...}. */
    public static Object parseEntry(JsonReader reader) throws IOException {
        // Both stay null until their property is read, so null after the loop means the property
        // was absent.
        String key = null;
        String value = null;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                key = reader.nextString();
            } else if (name.equals("value")) {
                value = reader.nextString();
            } else {
                // The whole value is skipped, nested objects included, so the reader stays on the
                // next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (key == null || value == null) {
            // Example: {"key":"a"} gives "Missing required properties: value".
            throw new IllegalStateException("Missing required properties:" + (key == null ? " key" : "") + (value == null ? " value" : ""));
        }
        return new CustomAttribute(key, value);
    }

    /** A stack frame: {"pc", "symbol", "file", "offset", "importance"}; pc and symbol are required. */
    public static Object parseFrame(JsonReader reader) throws IOException {
        // pc is boxed so that an absent pc can be told apart from a real 0. Offset and importance
        // fall back to 0.
        Long pc = null;
        String symbol = null;
        String file = null;
        long offset = 0L;
        int importance = 0;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "pc":
                    pc = reader.nextLong();
                    break;
                case "symbol":
                    symbol = reader.nextString();
                    break;
                case "file":
                    file = reader.nextString();
                    break;
                case "offset":
                    offset = reader.nextLong();
                    break;
                case "importance":
                    importance = reader.nextInt();
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        if (pc == null || symbol == null) {
            throw new IllegalStateException("Missing required properties:" + (pc == null ? " pc" : "") + (symbol == null ? " symbol" : ""));
        }
        return new Frame(pc, symbol, file, offset, importance);
    }

    /** A JSON array, each element read by the parser. */
    public static List parseArray(JsonReader reader, JsonValueParser parser) throws IOException {
        // Each parser.parse call must consume exactly one element, or hasNext and endArray fall
        // out of step. An empty array gives an empty list.
        List<Object> values = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            values.add(parser.parse(reader));
        }
        reader.endArray();
        return values;
    }
}
