// Stand-in for XXPermissions' com.hjq.permissions.XXPermissions (no registry serves the library):
// checks runtime permissions with the Context API and requests the missing ones through an
// invisible fragment added to the caller's fragment, with the Activity Result API
// (RequestMultiplePermissions), answering the callback once Android answered.
package com.hjq.permissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class XXPermissions {
    private final Fragment mFragment;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Fragment fragment) {
        mFragment = fragment;
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment);
    }

    public XXPermissions permission(List<String> permissions) {
        for (String p : permissions) if (!mPermissions.contains(p)) mPermissions.add(p);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (isGranted(mFragment.requireContext(), mPermissions)) {
            callback.onGranted(new ArrayList<>(mPermissions), true);
            return;
        }
        RequestFragment request = new RequestFragment();
        request.mPermissions = new ArrayList<>(mPermissions);
        request.mCallback = callback;
        mFragment.getChildFragmentManager().beginTransaction().add(request, "XXPermissions").commitAllowingStateLoss();
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        // Every name is checked with checkSelfPermission here, including special ones such as
        // SYSTEM_ALERT_WINDOW or MANAGE_EXTERNAL_STORAGE. XXPermissions checks those through their
        // own system APIs and has them granted on their settings pages, not through a runtime
        // request.
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Opens the app's page in the system settings, where the user can grant the permissions. */
    public static void startPermissionActivity(Fragment fragment, List<String> permissions) {
        // The permissions argument is ignored here, so every call opens the app-details page.
        // XXPermissions instead picks the settings page that fits the permissions passed, such as
        // the overlay or all-files-access page for those special permissions.
        Context context = fragment.requireContext();
        fragment.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
    }

    /** The invisible fragment that asks Android and removes itself after the answer. */
    public static final class RequestFragment extends Fragment {
        List<String> mPermissions;
        OnPermissionCallback mCallback;
        private final ActivityResultLauncher<String[]> mLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mCallback == null) { // re-created by the system: the request is gone
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            mLauncher.launch(mPermissions.toArray(new String[0]));
        }

        private void onResult(Map<String, Boolean> result) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String p : mPermissions) {
                if (ContextCompat.checkSelfPermission(requireContext(), p) == PackageManager.PERMISSION_GRANTED
                        || Boolean.TRUE.equals(result.get(p))) granted.add(p);
                else denied.add(p);
            }
            boolean doNotAskAgain = false;
            for (String p : denied) doNotAskAgain |= !shouldShowRequestPermissionRationale(p);
            OnPermissionCallback callback = mCallback;
            mCallback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (denied.isEmpty()) {
                callback.onGranted(granted, true);
                return;
            }
            if (!granted.isEmpty()) callback.onGranted(granted, false);
            callback.onDenied(denied, doNotAskAgain);
        }
    }
}
