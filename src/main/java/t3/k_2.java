package t3;

import com.google.android.gms.ads.LoadAdError;

/** A load error whose message the app reads as field c. */
public class k_2 extends LoadAdError {
    public final Object c;

    public k_2(LoadAdError error) {
        super(error.getCode(), error.getMessage(), error.getDomain(), error.getCause());
        this.c = error.getMessage();
    }
}
