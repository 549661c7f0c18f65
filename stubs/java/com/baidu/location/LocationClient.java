package com.baidu.location;

// Stand-in for the location SDK's client, acting as the device: start() reports one position to the
// registered listeners, on the main looper. The position is read from the online-config settings
// file (see com.umeng.onlineconfig.OnlineConfigAgent), keys "location.lat" and "location.lng"
// (degrees); without both, the report is a failed fix (TypeCriteriaException, no coordinates).
// stop() cancels a report not yet delivered.

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.onlineconfig.OnlineConfigAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            BDLocation location = readLocation();
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stop() {
        handler.removeCallbacks(report);
    }

    private BDLocation readLocation() {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        try {
            double lat = Double.parseDouble(OnlineConfigAgent.getInstance().getConfigParams(context, "location.lat"));
            double lng = Double.parseDouble(OnlineConfigAgent.getInstance().getConfigParams(context, "location.lng"));
            return new BDLocation(BDLocation.TypeGpsLocation, lat, lng, time);
        } catch (RuntimeException e) {
            return new BDLocation(BDLocation.TypeCriteriaException, 0, 0, time);
        }
    }
}
