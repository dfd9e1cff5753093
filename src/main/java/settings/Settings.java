/*
 * Holds crash-reporting settings as one value with final fields: the expiry time, session limits,
 * feature flags and the on-demand upload rate and backoff values, all fixed when constructed.
 */
package settings;

import common.FeatureFlags;
import limits.SessionLimits;

/** Crash-reporting settings and the time they expire. */
public final class Settings {
    public final long expiresAtMillis;
    public final SessionLimits sessionLimits;
    public final FeatureFlags featureFlags;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    /**
     * Stores each argument unchanged; no range is checked, so a zero or negative rate or backoff
     * base passes through as given.
     */
    public Settings(long expiresAtMillis, SessionLimits sessionLimits, FeatureFlags featureFlags,
                    double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionLimits = sessionLimits;
        this.featureFlags = featureFlags;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }
}
