// Stand-in for JPush (cn.jpush.android.service.JCommonService): not served by any registry here; only the members this app calls.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push connection service that the app declares in its manifest. The stand-in keeps no
 * connection, so the service has nothing to do and offers no binding.
 */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
