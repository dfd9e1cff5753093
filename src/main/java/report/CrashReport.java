package report;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** A crash report: the threads at the crash, the loaded binaries and the custom keys. */
public final class CrashReport {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    public final String identifier;
    public final List<ThreadInfo> threads;
    public final List<BinaryImage> binaries;
    public final List<CustomAttribute> customAttributes;

    public CrashReport(String identifier, List<ThreadInfo> threads, List<BinaryImage> binaries, List<CustomAttribute> customAttributes) {
        this.identifier = identifier;
        this.threads = threads;
        this.binaries = binaries;
        this.customAttributes = customAttributes;
    }
}
