/*
 * Reports the outcome of a runtime permission request to its caller.
 */
package permissions;

import java.util.List;

public interface PermissionListener {
    void onGranted();

    void onDenied(List<String> deniedPermissions);
}
