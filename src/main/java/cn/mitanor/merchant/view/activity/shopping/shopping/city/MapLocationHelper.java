/*
 * Requests one high-accuracy AMap location with address data and hands a successful fix to a
 * LocationCallBack. The constructor configures the client and registers this object as its
 * listener. startMapLocation begins the request, and onLocationChanged either forwards or logs the
 * result and then stops and destroys the client.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.city;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德单次定位：定位成功后把结果交给 LocationCallBack，然后释放定位客户端。
 */
public class MapLocationHelper implements AMapLocationListener {

    private static final String TAG = "MapLocationHelper";

    private AMapLocationClient locationClient;
    private LocationCallBack callBack;

    public MapLocationHelper(Context context, LocationCallBack callBack) {
        this.callBack = callBack;
        locationClient = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 只定位一次，并返回地址信息（省、市、城市编码、区域编码、地址）
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this);
    }

    /**
     * 开始定位
     */
    public void startMapLocation() {
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result is ignored without stopping or destroying the client.
        if (aMapLocation == null) {
            return;
        }
        // Only a fix without error is reported; a failed one is logged.
        if (aMapLocation.getErrorCode() == 0) {
            callBack.onCallLocationSuc(aMapLocation);
        } else {
            Log.e(TAG, "location error " + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
        }
        // Stop and destroy run after both success and error, and the callback is never told about
        // a failure.
        locationClient.stopLocation();
        locationClient.onDestroy();
    }

    public interface LocationCallBack {
        /**
         * 定位成功
         */
        void onCallLocationSuc(AMapLocation aMapLocation);
    }
}
