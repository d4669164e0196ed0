package used.senba.com.thridlibrary.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationHelper {

    private Context context;

    private static LocationHelper instance;

    private LocationHelper(Context ctx) {
        this.context = ctx;
        initClient();
    }

    public static synchronized LocationHelper getInstance(Context ctx) {
        if (instance == null) {
            instance = new LocationHelper(ctx);
        }
        return instance;
    }

    private AMapLocationClient client = null;
    private AMapLocationClientOption clientOption = null;

    private void initClient() {
        client = new AMapLocationClient(context);
        initOption();
        client.setLocationOption(clientOption);
    }

    private void initOption() {
        clientOption = new AMapLocationClientOption();
//      设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        clientOption.setInterval(5000);
        clientOption.setNeedAddress(true);
        clientOption.setKillProcess(true);
        clientOption.setOnceLocation(true);
        clientOption.setHttpTimeOut(10000);
    }

    public void requestLocation(final LocationCallback cb) {
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (cb != null) {
                    cb.onLocation(aMapLocation);
                }
                // stop after the first result
                client.stopLocation();
            }
        });

        client.startLocation();
    }

    public interface LocationCallback {
        void onLocation(AMapLocation aMapLocation);
    }
}
