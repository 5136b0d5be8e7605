package cn.mitanor.utils.permission.per;

/**
 * <p>A tip that resumes or stops the request.</p>
 *
 */
public interface Rationale extends Cancelable {

    /**
     * 恢复请求允许的权限.
     * Restore request permissions.
     */
    void resume();

}
