/*
 * Reports whether any of the given permissions is denied, checking against the application context
 * so the checker keeps no reference to the passed Activity.
 */
package cn.mitanor.utils.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;

public class PermissionsChecker {
    private final Context mContext;

    public PermissionsChecker(Context context) {
        mContext = context.getApplicationContext();
    }

    // 判断权限集合
    public boolean lacksPermissions(String... permissions) {
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                Log.d("","jkdfksahdfkhsadkjghdfskg: " + permission);
                return true;
            }
        }
        return false;
    }

    // 判断是否缺少权限
    private boolean lacksPermission(String permission) {
        // Returns true only for PERMISSION_DENIED, the single non-granted result
        // checkSelfPermission gives.
        return ContextCompat.checkSelfPermission(mContext,
                permission) == PackageManager.PERMISSION_DENIED;
    }
}
