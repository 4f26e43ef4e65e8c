/*
 * Shows the unsupported-device layout and makes its close button finish the hosting activity. The
 * button is looked up after the view exists and stored in a map keyed by view id, which is emptied
 * when the view is destroyed.
 */
package ar.zalvilin.Decrypt.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import ar.zalvilin.Decrypt.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ViewIds;

public final class DeviceNotSupportedFragment extends Fragment {
    /**
     * Created lazily in onViewCreated, so it is null until the first view is built.
     */
    public HashMap viewCache;

    public DeviceNotSupportedFragment() {
        // Layout resource shown for unsupported devices
        super(R.layout.fragment_device_not_supported);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing drops references to the destroyed hierarchy, so a recreated view looks the
        // button up again instead of reusing a stale one.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A null view fails at once with a NullPointerException naming the parameter.
        if (view == null) {
            Intrinsics.throwJavaNpe("view");
            throw null;
        }
        int btnClose = ViewIds.btnClose;
        // Look the button up once and keep it in the view cache
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View closeButton = (View) this.viewCache.get(btnClose);
        if (closeButton == null) {
            View root = this.getView();
            if (root != null) {
                closeButton = root.findViewById(btnClose);
                this.viewCache.put(btnClose, closeButton);
            }
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Activity activity = DeviceNotSupportedFragment.this.getActivity();
                // getActivity returns null once the fragment is detached, and then the click does
                // nothing.
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }
}
