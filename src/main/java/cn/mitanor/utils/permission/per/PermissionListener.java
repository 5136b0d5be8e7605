package cn.mitanor.utils.permission.per;

import java.util.List;

/**
 * <p>Permission result set.</p>
 */
public interface PermissionListener {

    /**
     * 用户允许然授权时回调.
     * Called when the user allows empowerment;
     *
     * @param requestCode current request code.
     * @param permissions successful authorization permissions.
     */
    void onSucceed(int requestCode, List<String> permissions);

    /**
     * 当用户拒绝授权权限时回调.
     * Called when the user refuses to authorize permission.
     *
     * @param requestCode current request code.
     * @param permissions failed authorization permissions.
     */
    void onFailed(int requestCode, List<String> permissions);

}
