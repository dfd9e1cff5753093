/*
 * Shows an edge-to-edge no-internet screen whose one action is a retry button. onCreate binds the
 * retry button and the title, throwing with the first missing view's resource name. It then
 * installs a window-insets listener on the main view and a click handler on the retry button.
 */
package com.ralledor.antitheft.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBindings;
import app.billing.DispatchingCallbacks;

import com.google.android.material.datepicker.StartFlowClickListener;
import com.ralledor.findmyphone.R;

import base.BaseActivity;

import bindings.NoInternetBinding;


import androidx.core.view.ViewCompat;


public final class NoInternetActivity extends BaseActivity {
    public NoInternetBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Enabled before setContentView so the content draws behind the system bars. The insets
        // listener installed below then receives the bar sizes.
        EdgeToEdge.enable(this);
        View rootView = getLayoutInflater().inflate(R.layout.activity_no_internet, null, false);
        RelativeLayout rootLayout = (RelativeLayout) rootView;
        int missingId = R.id.retryBtn;
        AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, R.id.retryBtn);
        if (retryButton != null) {
            missingId = R.id.textDialogTitle;
            TextView titleView = ViewBindings.findChildViewById(rootView, R.id.textDialogTitle);
            if (titleView != null) {
                binding = new NoInternetBinding(rootLayout, rootLayout, retryButton, titleView);
                setContentView(binding.root);
                // Looked up after setContentView, because before it the activity has no view
                // hierarchy to search.
                View mainView = findViewById(R.id.main);

                DispatchingCallbacks callbacks = new DispatchingCallbacks(13);
                ViewCompat.setOnApplyWindowInsetsListener(mainView, callbacks);

                // The retry handler is a StartFlowClickListener constructed with 6 and this
                // activity.
                binding.retryButton.setOnClickListener(new StartFlowClickListener(6, this));
                return;
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
