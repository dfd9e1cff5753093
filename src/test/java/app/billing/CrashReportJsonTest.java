/*
 * Exercises a callback object chosen by an integer type. Types 0 to 4 parse JSON into custom
 * attributes, build-id mappings, threads with frames, binary images and frames. Types 5 and 6
 * encode an event record to protobuf bytes and a crash report to JSON bytes. When required fields
 * are absent, parsing throws one IllegalStateException whose message lists each missing field
 * after a space, in a fixed order.
 */
package app.billing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.util.JsonReader;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import model.EventRecord;
import org.json.JSONObject;
import org.junit.Test;
import report.BinaryImage;
import report.BuildIdMapping;
import report.CrashReport;
import report.CustomAttribute;
import report.Frame;
import report.ThreadInfo;

public class CrashReportJsonTest {
    /**
     * Wraps the text in an android JsonReader and hands it to the parser for that type; callers
     * cast the result.
     */
    static Object parse(int type, String json) throws Exception {
        return new DispatchingCallbacks(type).parse(new JsonReader(new StringReader(json)));
    }

    /**
     * Passes only if parsing throws IllegalStateException with exactly this missing list; a
     * successful parse fails with the input in the message.
     */
    static void assertMissing(int type, String json, String missing) throws Exception {
        try {
            parse(type, json);
            fail("parsed " + json);
        } catch (IllegalStateException e) {
            assertEquals("Missing required properties:" + missing, e.getMessage());
        }
    }

    @Test
    public void partsParseFromJsonAndNameTheMissingRequiredProperties() throws Exception {
        // The thread JSON holds an extra "skip" key that no assertion reads. The parse still
        // succeeds and fills name, importance and the nested frame list.
        ThreadInfo thread = (ThreadInfo) parse(2, "{\"name\":\"main\",\"skip\":[1],\"importance\":4,"
                + "\"frames\":[{\"pc\":16,\"symbol\":\"run\",\"file\":\"A.java\",\"offset\":2,\"importance\":1}]}");
        assertEquals("main", thread.name);
        assertEquals(4, thread.importance);
        Frame frame = (Frame) thread.frames.get(0);
        assertEquals(16L, frame.pc);
        assertEquals("run", frame.symbol);
        assertEquals("A.java", frame.file);
        assertEquals(2L, frame.offset);

        // "bGliYy11dWlk" is "libc-uuid" in Base64.
        BinaryImage image = (BinaryImage) parse(3, "{\"baseAddress\":4096,\"size\":512,\"name\":\"libc.so\",\"uuid\":\"bGliYy11dWlk\"}");
        assertEquals(4096L, image.baseAddress);
        assertEquals(512L, image.size);
        assertEquals("libc.so", image.name);
        assertEquals("libc-uuid", image.uuid);

        // The JSON gives libraryName first, but the fields are compared as arch, libraryName,
        // buildId, which shows they are matched by name.
        BuildIdMapping mapping = (BuildIdMapping) parse(1, "{\"libraryName\":\"libc.so\",\"arch\":\"arm64\",\"buildId\":\"ab12\"}");
        assertEquals(Arrays.asList("arm64", "libc.so", "ab12"), Arrays.asList(mapping.arch, mapping.libraryName, mapping.buildId));
        CustomAttribute entry = (CustomAttribute) parse(0, "{\"key\":\"mode\",\"value\":\"pocket\"}");
        assertEquals("mode=pocket", entry.key + "=" + entry.value);

        // Each list names only the absent required fields. A thread with just frames lacks name
        // and importance. An image lacks baseAddress and name even with uuid and size set. A frame
        // with only a file lacks pc and symbol, so file is not required.
        assertMissing(2, "{\"frames\":[]}", " name importance");
        assertMissing(3, "{\"uuid\":\"bGliYy11dWlk\",\"size\":1}", " baseAddress name");
        assertMissing(1, "{\"arch\":\"arm64\"}", " libraryName buildId");
        assertMissing(4, "{\"file\":\"A.java\"}", " pc symbol");
        assertMissing(0, "{\"key\":\"mode\"}", " value");
    }

    @Test
    public void reportEncodesToJsonBytesAndEventToProtobufBytes() throws Exception {
        // The frame's file is null, and its pc still appears in the encoded JSON.
        CrashReport report = new CrashReport("r1",
                Collections.singletonList(new ThreadInfo("main", 4, Collections.singletonList(new Frame(16, "run", null, 2, 1)))),
                Collections.singletonList(new BinaryImage(4096, 512, "libc.so", "libc-uuid")),
                Collections.singletonList(new CustomAttribute("mode", "pocket")));
        // Type 6 writes the report as UTF-8 JSON; the id is written under "identifier" and the
        // lists under "threads", "binaries" and "customAttributes".
        JSONObject json = new JSONObject(new String((byte[]) new DispatchingCallbacks(6).apply(report), StandardCharsets.UTF_8));
        assertEquals("r1", json.getString("identifier"));
        JSONObject thread = json.getJSONArray("threads").getJSONObject(0);
        assertEquals("main", thread.getString("name"));
        assertEquals(16L, thread.getJSONArray("frames").getJSONObject(0).getLong("pc"));
        assertEquals("libc-uuid", json.getJSONArray("binaries").getJSONObject(0).getString("uuid"));
        assertEquals("pocket", json.getJSONArray("customAttributes").getJSONObject(0).getString("value"));

        // 300 becomes 0xAC 0x02: the low seven bits are 44 (0x2C), which gets the 0x80
        // continuation bit and so becomes 0xAC, and 300 >> 7 = 2 follows.
        byte[] event = (byte[]) new DispatchingCallbacks(5).apply(new EventRecord("alarm", 300L, Collections.singletonMap("k", "v")));
        assertArrayEquals(new byte[] {
                0x0A, 5, 'a', 'l', 'a', 'r', 'm',          // field 1: name
                0x10, (byte) 0xAC, 0x02,                   // field 2: timestamp 300 as a varint
                0x1A, 6, 0x0A, 1, 'k', 0x12, 1, 'v'},      // field 3: the params entry k = v
                event);
    }
}
