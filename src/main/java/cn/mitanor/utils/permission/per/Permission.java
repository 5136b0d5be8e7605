package cn.mitanor.utils.permission.per;

import android.support.annotation.NonNull;

/**
 * <p>To permission.</p>
 */
public interface Permission {

    /**
     * Allow to send a permissionListener of permissions.
     *
     * @param permissions permission, can be multiple.
     */
    @NonNull
    Permission permission(String... permissions);

    /**
     * Allow to set request code for request permissions.
     *
     * @param requestCode requestCode for current request.
     * @see PermissionListener#onSucceed(int, java.util.List)
     * @see PermissionListener#onFailed(int, java.util.List)
     */
    @NonNull
    Permission requestCode(int requestCode);

    /**
     * Before prompting the user for permissions, a 'explanation' will be displayed.
     *
     * @param listener listener.
     */
    @NonNull
    Permission rationale(RationaleListener listener);

    /**
     * Make request.
     *
     */
    void send();

}
