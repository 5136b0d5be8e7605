package cn.mitanor.utils.permission.per;

/**
 * <p>A common method of support operation.</p>
 */
public interface Cancelable {

    /**
     * Operation cancel.
     */
    void cancel();

}
