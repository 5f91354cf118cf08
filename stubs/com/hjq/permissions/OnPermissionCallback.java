// Stand-in for XXPermissions' com.hjq.permissions.OnPermissionCallback (answer of a request).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The permissions granted; allGranted tells whether that is every one requested. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** The permissions denied; doNotAskAgain when Android will not ask for one of them again. */
    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
