package app.billing;

import android.util.JsonReader;

import java.io.IOException;

/** Reads one value from a JSON stream. */
public interface JsonValueParser {
    Object parse(JsonReader reader) throws IOException;
}
