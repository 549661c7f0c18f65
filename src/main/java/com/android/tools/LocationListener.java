/*
 * Receives location results from the Baidu location SDK, builds a readable summary of the fields,
 * and broadcasts the location to the app. The listener holds the application only so that it can
 * send that broadcast.
 */
package com.android.tools;

import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.Poi;
import com.mellevia.study.AppApplication;

import java.util.List;

public class LocationListener implements BDLocationListener {
	
	final AppApplication app ;
	
	public LocationListener(AppApplication application) {
		app = application;
	}
	
	public void onReceiveLocation(BDLocation location) {
		// The 256 passed here is only the buffer's starting capacity, and it grows past that if
		// the text runs longer.
		StringBuffer sb = new StringBuffer(256);
		sb.append("time : ");
		sb.append(location.getTime());
		sb.append("\nerror code : ");
		sb.append(location.getLocType());
		sb.append("\nlatitude : ");
		sb.append(location.getLatitude());
		sb.append("\nlontitude : ");
		sb.append(location.getLongitude());
		sb.append("\nradius : ");
		sb.append(location.getRadius());
		// Which extra fields are added depends on how the fix was obtained: GPS adds speed,
		// satellites, altitude and direction, while a network fix adds the address and carrier.
		if (location.getLocType() == BDLocation.TypeGpsLocation) {
			sb.append("\nspeed : ");
			sb.append(location.getSpeed());
			sb.append("\nsatellite : ");
			sb.append(location.getSatelliteNumber());
			sb.append("\nheight : ");
			sb.append(location.getAltitude());
			sb.append("\ndirection : ");
			sb.append(location.getDirection());
			sb.append("\naddr : ");
			sb.append(location.getAddrStr());
			sb.append("\ndescribe : ");
			sb.append("");
		} else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
			sb.append("\naddr : ");
			sb.append(location.getAddrStr());
			sb.append("\noperationers : ");
			sb.append(location.getOperators());
			sb.append("\ndescribe : ");
			// Chinese text meaning that network positioning succeeded.
			sb.append("网络定位成功");
		} else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
			sb.append("\ndescribe : ");
			// Chinese text saying offline positioning succeeded and that its result is also valid.
			sb.append("离线定位成功，离线定位结果也是有效的");
		} else if (location.getLocType() == BDLocation.TypeServerError) {
			sb.append("\ndescribe : ");
			sb.append("");
		} else if (location.getLocType() == BDLocation.TypeNetWorkException) {
			sb.append("\ndescribe : ");
			// Chinese text saying the network failure caused positioning to fail and asking the
			// user to check the connection.
			sb.append("网络不同导致定位失败，请检查网络是否通畅");
		} else if (location.getLocType() == BDLocation.TypeCriteriaException) {
			sb.append("\ndescribe : ");
			// Chinese text saying positioning failed for lack of a valid basis, often because of
			// the phone, such as airplane mode, and that restarting it may help.
			sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
		}
		sb.append("\nlocationdescribe : ");
		sb.append(location.getLocationDescribe());
		List<Poi> list = location.getPoiList();
		// The POI list may be null, and in that case the size and entry lines are left out.
		if (list != null) {
			sb.append("\npoilist size = : ");
			sb.append(list.size());
			for (Poi p : list) {
				sb.append("");
				sb.append(p.getId() + " " + p.getName() + " " + p.getRank());
			}
		}
		// The BDLocation object itself is sent as an extra under the key "location", so receivers
		// of this action can read the full result.
		Intent intent = new Intent("com.pingshifen.student.baidu_location_complete");
        intent.putExtra("location", location);
        app.sendBroadcast(intent);
	}
}
