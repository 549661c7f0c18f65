package com.baidu.location;

// Stand-in for the location SDK's listener: told each position the client reports.

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
