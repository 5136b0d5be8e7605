package cn.mitanor.utils.permission.per;

/**
 * <p>Rationale listener.</p>
 *
 */
public interface RationaleListener {

    /**
     * 在向用户申请权限之前，将会展示'解释'。
     * 展示一个能够同时继续请求和停止的'解释'。
     * Before prompting the user for permissions, a 'explanation' will be displayed.
     * Display a 'explanation' that can both continue to request and stop.
     *
     * @param requestCode take requestCode of request.
     * @param rationale take over the operation of this request.
     */
    void showRequestPermissionRationale(int requestCode, Rationale rationale);
}
