/*
 * Asks for runtime permissions on Android 6.0 and later, and does nothing on older versions. Each
 * overload checks a single permission and, only if it is not granted, requests it through the
 * context. The context must be an AppCompatActivity, because it is cast to one, and the outcome
 * arrives in that activity's onRequestPermissionsResult with PERMISSION_CODE.
 */
package cn.mitanor.utils.permission;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

//获取权限
public class PermissionHelper {

    /**
     * Request code passed to every request here, so the activity can match the result to this
     * helper.
     */
    public static int PERMISSION_CODE= 110;

    @TargetApi(23)
    public void isHavePM(Context context, String permissiontext) {

        if (isversion() ) {
            // 先判断有没有权限
            if (ContextCompat.checkSelfPermission(context,
                    permissiontext) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((AppCompatActivity) context, new String[]{permissiontext},PERMISSION_CODE);

            }

        }
    }

    /**
     * Only permissiontext is checked; if it is missing, the whole permissiont array is requested,
     * and if it is granted, nothing in the array is requested.
     */
    @TargetApi(23)
    public void isHavePM(Context context, String permissiontext,String[] permissiont) {

        if (isversion() ) {
            // 先判断有没有权限
            if (ContextCompat.checkSelfPermission(context,
                    permissiontext) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((AppCompatActivity) context, permissiont, PERMISSION_CODE);
            }

        }
    }
    /**
     * Runtime permission requests exist only from API 23 (M).
     */
    public boolean isversion(){
        return Build.VERSION.SDK_INT>=Build.VERSION_CODES.M;
    }
}
