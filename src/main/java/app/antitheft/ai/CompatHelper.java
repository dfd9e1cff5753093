/*
 * Static wrappers that forward to newer platform calls: allowing bubbles on a notification
 * channel, saving styleable attribute data for a CoordinatorLayout with the coordinatorLayoutStyle
 * default attribute, and binding a service with an executor.
 */
package app.antitheft.ai;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ralledor.findmyphone.R;

import java.util.concurrent.Executor;

public abstract class CompatHelper {
    public static void enableBubbles(NotificationChannel channel) {
        channel.setAllowBubbles(true);
    }

    public static void saveStyleableAttributes(
            CoordinatorLayout layout,
            Context context,
            int[] attrs,
            AttributeSet attributeSet,
            TypedArray typedArray) {
        layout.saveAttributeDataForStyleable(context, attrs, attributeSet, typedArray, R.attr.coordinatorLayoutStyle, 0);
    }

    public static boolean bindServiceWithFlags(int flags, Context context, Intent intent, ServiceConnection connection, Executor executor) {
        // The platform overload takes intent, flags, executor and connection, so the parameters
        // are reordered here; connection callbacks run on the executor.
        return context.bindService(intent, flags, executor,connection);

    }

}
