package features;

import com.google.android.gms.common.Feature;

/** A Play services API feature (name and version). */
public final class ApiFeature extends Feature {
    public ApiFeature(String name, long version) {
        super(name, version);
    }
}
