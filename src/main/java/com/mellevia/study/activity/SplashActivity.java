/*
 * Splash screen that either shows a five-page intro pager or schedules a delayed message to
 * SplashMessageHandler. The "flag_setting" intent extra selects the pager; otherwise the message
 * sent depends on the first-launch flag and the saved version code. On every path it also puts the
 * stored user token into the application static and starts loading the online config. Pause and
 * resume are forwarded to StatisticsHelper, and static accessors let helper classes read the page
 * list and rebuild the pages.
 */
package com.mellevia.study.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.android.tools.AppConfig;
import com.android.tools.DeviceHelper;
import com.android.tools.SplashClickListener;
import com.android.tools.SplashMessageHandler;
import com.android.tools.SplashPagerAdapter;
import com.android.tools.StatisticsHelper;
import com.mellevia.study.AppApplication;
import com.pingshifen.student.R;

import java.util.ArrayList;

public class SplashActivity extends Activity
{
    private static final String className = SplashActivity.class.getName();

    private Context context;


    private ArrayList<View> pageViews;

    private ViewPager viewPager;


    private boolean fromSetting;


    /**
     * Message codes the handler receives. Code 0 is sent on a first launch or after a version
     * change, and code 1 on a repeat launch of the same version.
     */
    private final int msgHome = 0;

    private final int msgWelcome = 1;

    /**
     * The handler's callback is a SplashMessageHandler holding this activity, so the delayed
     * messages are handled outside this class.
     */
    private Handler handler = new Handler(new SplashMessageHandler(this));

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        fromSetting = intent.getBooleanExtra("flag_setting", false);

        context = this;

        // The token is read before the layout is set and stored in an application-wide static, so
        // later screens find it already filled.
        AppApplication.userToken = DeviceHelper.getStringPref(context, "com.pingshifen.student.UserToken");

        setContentView(R.layout.activity_splash);

        // There are three cases. From settings, the intro pages are built and no message is sent.
        // If the first-launch flag is already cleared and the saved version code equals the
        // installed one, message 1 follows after 1000 ms. Otherwise the first launch is marked
        // done and message 0 follows after 1000 ms. Example: saved version 5 and installed 6 takes
        // the last case.
        if (fromSetting) {
            initPages();
        }
        else if (!DeviceHelper.isFirstLaunch(context) && DeviceHelper.getSavedVersionCode(context) == DeviceHelper.getVersionCode(context)) {
            DeviceHelper.getSavedVersionCode(context);
            handler.sendEmptyMessageDelayed(msgWelcome, 1000);
        }
        else {
            DeviceHelper.getSavedVersionCode(context);
            DeviceHelper.setFirstLaunchDone(context);
            handler.sendEmptyMessageDelayed(msgHome, 1000);
        }


        // This runs after whichever branch was taken, including the intro-pages path.
        AppConfig.loadOnlineConfig(context);
        DeviceHelper.getNetworkType(context);

    }

    private void initPages()
    {
        pageViews = new ArrayList<>();
        // The pages are inflated without a parent view, so any layout params on their root
        // elements are not applied at inflation.
        View view1 = getLayoutInflater().inflate(R.layout.splash_view1, null);
        View view2 = getLayoutInflater().inflate(R.layout.splash_view2, null);
        View view3 = getLayoutInflater().inflate(R.layout.splash_view3, null);
        View view4 = getLayoutInflater().inflate(R.layout.splash_view4, null);
        View view5 = getLayoutInflater().inflate(R.layout.splash_view5, null);

        // Only the fifth page has an enter button, and its click is handled by
        // SplashClickListener.
        View button = view5.findViewById(R.id.enter_now);
        button.setOnClickListener(new SplashClickListener(this));

        pageViews.add(view1);
        pageViews.add(view2);
        pageViews.add(view3);
        pageViews.add(view4);
        pageViews.add(view5);



        viewPager = findViewById(R.id.vp_list);
        viewPager.setVisibility(View.VISIBLE);
        viewPager.setAdapter(new SplashPagerAdapter(this,null));
    }

    @Override
    public void onPause()
    {
        super.onPause();
        StatisticsHelper.onPause(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        StatisticsHelper.onResume(this);
    }

    /**
     * pageViews stays null until initPages has run, which happens in onCreate only on the settings
     * path or through initPagesFor.
     */
    public static ArrayList<View> getPageViews(SplashActivity instance)
    {
        return instance.pageViews;
    }

    public static void initPagesFor(SplashActivity instance)
    {
        instance.initPages();
    }

    public static boolean isFromSetting(SplashActivity instance)
    {
        return instance.fromSetting;
    }
}
