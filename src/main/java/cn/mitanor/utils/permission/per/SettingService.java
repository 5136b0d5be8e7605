package cn.mitanor.utils.permission.per;

/**
 * <p>Settings execution set.</p>
 *
 */
public interface SettingService extends Cancelable {

    /**
     * Performs the settings action; cancel() is inherited from Cancelable.
     */
    void execute();

}
