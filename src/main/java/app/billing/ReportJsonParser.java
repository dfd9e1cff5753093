package app.billing;

import android.util.JsonReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import report.CustomAttribute;
import report.Frame;

/** Reads the parts of a crash report from JSON, and writes a report as JSON. */
public final class ReportJsonParser {
    /** Writes an object's public fields (lists and nested report parts included) as JSON. */
    public interface JsonEncoder {
        String encode(Object value);
    }

    public static final JsonEncoder JSON_ENCODER = value -> String.valueOf(toJson(value));

    private ReportJsonParser() {
    }

    /** A custom key: {"key": ..., "value": ...}. */
    public static Object parseEntry(JsonReader reader) throws IOException {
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
                reader.skipValue();
            }
        }
        reader.endObject();
        if (key == null || value == null) {
            throw new IllegalStateException("Missing required properties:" + (key == null ? " key" : "") + (value == null ? " value" : ""));
        }
        return new CustomAttribute(key, value);
    }

    /** A stack frame: {"pc", "symbol", "file", "offset", "importance"}; pc and symbol are required. */
    public static Object parseFrame(JsonReader reader) throws IOException {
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
    public static List parseArray(JsonReader reader, ClickActionListener parser) throws IOException {
        List<Object> values = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            values.add(parser.parse(reader));
        }
        reader.endArray();
        return values;
    }

    private static Object toJson(Object value) {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(toJson(item));
            }
            return array;
        }
        JSONObject json = new JSONObject();
        try {
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    json.put(field.getName(), toJson(field.get(value)));
                }
            }
        } catch (IllegalAccessException | JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
