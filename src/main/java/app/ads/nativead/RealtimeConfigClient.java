package app.ads.nativead;

import android.util.Log;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The realtime config stream: reads update notices from an open connection, backs off after
 * failed streams (the minutes in BACKOFF_MINUTES, by failures in a row) and retries while retries are
 * left.
 */
public final class RealtimeConfigClient {
    public static final int[] BACKOFF_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};

    /** Told of each template version announced on the stream, and of a stream given up. */
    public interface UpdateListener {
        void onUpdate(long templateVersion);

        void onError(Exception error);
    }

    /** True while a stream is being opened. */
    public boolean connecting;
    /** Retries left. */
    public int retriesLeft = 8;
    /** A stream that failed for good stops further retries. */
    public boolean disabled;
    public final ConfigMetadata metadata;
    /** The clock used for backoff times. */
    public final Object clock = new Object();
    public Runnable retry;
    public final Set<UpdateListener> listeners = new LinkedHashSet<>();
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    public RealtimeConfigClient(ConfigMetadata metadata) {
        this.metadata = metadata;
    }

    /** The reader of an open stream. */
    public Stream stream(HttpURLConnection connection) {
        return new Stream(connection);
    }

    public final class Stream {
        private final HttpURLConnection connection;

        Stream(HttpURLConnection connection) {
            this.connection = connection;
        }

        /** Reads the stream to its end, handing each announced template version to the listeners. */
        public void listen() throws IOException {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                StringBuilder message = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    message.append(line);
                    if (line.contains("}")) {
                        handle(message.toString());
                        message.setLength(0);
                    }
                }
            }
        }

        private void handle(String message) {
            int start = message.indexOf('{');
            int end = message.lastIndexOf('}');
            if (start < 0 || end < start) {
                return;
            }
            try {
                JSONObject json = new JSONObject(message.substring(start, end + 1));
                if (json.has("latestTemplateVersionNumber")) {
                    long version = json.getLong("latestTemplateVersionNumber");
                    for (UpdateListener listener : listeners) {
                        listener.onUpdate(version);
                    }
                }
            } catch (Exception e) {
                Log.e("FirebaseRemoteConfig", "Unable to parse latest config update message.", e);
            }
        }
    }

    public static void close(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    /** Whether a stream that ended with this HTTP status may be retried. */
    public static boolean isRetryable(int httpStatus) {
        return httpStatus == 408 || httpStatus == 429 || httpStatus == 502 || httpStatus == 503 || httpStatus == 504;
    }

    /** The server's error message in a JSON error body, or a general message. */
    public static String forbiddenMessage(InputStream errorStream) {
        String fallback = "Unable to connect to the server, access is forbidden. HTTP status code: 403";
        if (errorStream == null) {
            return fallback;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream, StandardCharsets.UTF_8))) {
            StringBuilder body = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                body.append(line);
            }
            JSONObject error = new JSONObject(body.toString()).optJSONObject("error");
            return error != null && error.has("message") ? error.getString("message") : fallback;
        } catch (Exception e) {
            return fallback;
        }
    }

    /** Counts one more failed stream and stores when its backoff ends. */
    public void recordFailedStream(Date now) {
        int failed = metadata.failedStreams() + 1;
        long minutes = BACKOFF_MINUTES[Math.min(failed, BACKOFF_MINUTES.length) - 1];
        metadata.setRealtimeBackoff(failed, new Date(now.getTime() + TimeUnit.MINUTES.toMillis(minutes)));
    }

    /** Gives the stream up and tells the listeners the server's error. */
    public synchronized void giveUp(Exception error) {
        disabled = true;
        for (UpdateListener listener : listeners) {
            listener.onError(error);
        }
    }

    /** Schedules the next attempt after the stored backoff, while retries are left. */
    public synchronized void retryAfterBackoff() {
        if (disabled || retry == null || retriesLeft <= 0) {
            return;
        }
        retriesLeft--;
        long backoffEnd = metadata.preferences.getLong("realtime_backoff_end_time_in_millis", -1L);
        long delay = Math.max(0L, backoffEnd - System.currentTimeMillis());
        scheduler.schedule(retry, delay, TimeUnit.MILLISECONDS);
    }
}
