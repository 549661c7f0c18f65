package com.android.tools;

import android.content.Context;
import android.location.LocationManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.android.volley.Request.Method;
import com.baidu.location.BDLocation;
import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.BindSignInFormModel;
import com.mellevia.study.data.model.BindSignInRecordModel;
import com.mellevia.study.data.model.GroupModel;
import com.mellevia.study.data.model.SigiInFormModel;
import com.pingshifen.student.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

/**
 * Group tab that lists sign-in forms with pull-to-refresh. A tap on a form signs in through a
 * location lookup, and the create button first checks that GPS is on.
 */
public class SignInView extends RelativeLayout implements View.OnClickListener {
	private final static String TAG = SignInView.class.getSimpleName();
	private final static String FORMS_TAG = TAG + ".forms";
	Context context;
	ListView listView;
	PtrFrameLayout ptrFrame;
	SignInFormAdapter adapter;
	private View signInCreateButton;
	/**
	 * The first autoRefresh call clears this, so later autoRefresh calls do nothing.
	 */
	private boolean autoRefreshPending = true;
	SigiInFormModel signInForm;
	GroupModel group;

	public SignInView(Context context, GroupModel group) {
		super(context);
		this.context = context;
		this.group = group;
		View content = LayoutInflater.from(context).inflate(
				R.layout.group_detail_sign_view, null);
		content.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT));
		addView(content);
		initViews();
	}

	/**
	 * The form-list request has its own tag, and cancelAll is called with it before the
	 * form-list request is queued.
	 */
	void loadSignInForms(long gid) {
		RequestQueueHelper.cancelAll(FORMS_TAG);
		ApiRequest request = new ApiRequest(Method.GET,
				AppConfig.groupSigninFormsUrl + gid, ApiUrlBuilder.newParams(),
				new SignInFormListener(this), new SignInFormErrorListener(this),
				true);

		RequestQueueHelper.addToQueue(request, FORMS_TAG);
	}

	private void initViews() {
		ptrFrame = findViewById(R.id.material_style_ptr_frame);
		MaterialHeader header = new MaterialHeader(context);
		header.setColorSchemeColors(getResources().getIntArray(
				R.array.google_colors));
		header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
		header.setPadding(0, DateFormats.dpToPx(context, 15), 0,
				DateFormats.dpToPx(context, 10));
		header.setPtrFrameLayout(ptrFrame);
		listView = findViewById(R.id.listview);
		listView.setEmptyView(findViewById(R.id.empty));
		listView.setOnItemClickListener(new SignInItemClickListener(this));
		adapter = new SignInFormAdapter(context);
		// The list starts empty and fills when the first form-list response with status 0 arrives.
		adapter.setForms(null);
		listView.setAdapter(adapter);

		// The refresh indicator stays up for at least 1500 ms, even when the response comes back
		// sooner.
		ptrFrame.setLoadingMinTime(1500);
		ptrFrame.setHeaderView(header);
		ptrFrame.addPtrUIHandler(header);

		ptrFrame.setPtrHandler(new SignInPtrHandler(this));
		// The empty view starts hidden even though it is registered as the list's empty view.
		findViewById(R.id.empty).setVisibility(GONE);

		signInCreateButton = findViewById(R.id.signin_create);
		signInCreateButton.setOnClickListener(this);

		findViewById(R.id.nav_bottom_wrapper).setVisibility(GONE);
	}

	/**
	 * Runs at most once per view. After calling refreshComplete() on the frame, the refresh is posted 200 ms
	 * later.
	 */
	public void autoRefresh() {
		if (autoRefreshPending) {
			autoRefreshPending = false;
			ptrFrame.refreshComplete();
			ptrFrame.postDelayed(new FirstRefreshRunnable(this), 200);
		}
	}

	/**
	 * Called with the located position, or null when locating failed.
	 */
	public void onLocationReceived(BDLocation location) {
		ProgressDialogHelper.dismissLoading();
		// With no form picked from the list, the location is the teacher's for a new sign-in form.
		if (signInForm == null) {
			if (location == null) {
				MessageHelper.showShortToast(context, "GPS定位失败,请检查GPS以及网络后重新尝试签到.");
			} else {
				submitSignInForm(location);
			}
			return;
		}
		if (location == null) {
			MessageHelper.showShortToast(context, "GPS定位失败,请检查GPS以及网络后重新尝试签到.");
		} else {
			DeviceHelper.calculateDistance(signInForm.getLat(),
					signInForm.getLng(), location.getLatitude(),
					location.getLongitude());
			// Reached only with a non-null location, which submitSignIn reads without a check.
			submitSignIn(location);
		}
	}

	/**
	 * Unlike autoRefresh, this can run any number of times. It uses the same refreshComplete() call and 200 ms
	 * delay.
	 */
	public void refresh() {
		ptrFrame.refreshComplete();
		ptrFrame.postDelayed(new SignInRefreshRunnable(this), 200);
	}

	/**
	 * Needs signInForm, location and AppApplication.userInfo to be non-null. It posts the form
	 * id, the coordinates, the user id, the device uuid and the Wi-Fi BSSIDs as one JSON body.
	 */
	public void submitSignIn(BDLocation location) {
		BindSignInRecordModel sigInRecord = new BindSignInRecordModel();
		sigInRecord.setSignInFormId(signInForm.getId());
		sigInRecord.setLat(location.getLatitude());
		sigInRecord.setLng(location.getLongitude());
		sigInRecord.setUserId(AppApplication.userInfo.getId());
		sigInRecord.setUuid(DeviceHelper.getDeviceUuid(context));
		sigInRecord.setMacs(DeviceHelper.getWifiBssids(context));

		JsonParser parser = new JsonParser();
		String sigInRecordJson = parser.toJson(sigInRecord);
		ApiRequest request = new ApiRequest(Method.POST,
				ApiUrlBuilder.buildUrl(AppConfig.addSigninRecordUrl,
						ApiUrlBuilder.newParams()), sigInRecordJson,
				new SignInResponseListener(this), new SignInErrorListener(this),
				true);

		RequestQueueHelper.addToQueue(request, TAG);

	}

	/**
	 * Starts a new sign-in form of this group at the given location; success reloads the list
	 * through the sign_complete broadcast.
	 */
	public void submitSignInForm(BDLocation location) {
		BindSignInFormModel signInFormModel = new BindSignInFormModel();
		signInFormModel.setGroupId(group.getId());
		signInFormModel.setLat(location.getLatitude());
		signInFormModel.setLng(location.getLongitude());
		signInFormModel.setMacs(DeviceHelper.getWifiBssids(context));
		ApiRequest request = new ApiRequest(Method.POST,
				ApiUrlBuilder.buildUrl(AppConfig.tAddSigninFormUrl, ApiUrlBuilder.newParams()),
				new JsonParser().toJson(signInFormModel),
				new SignInResponseListener(this), new SignInErrorListener(this), true);
		RequestQueueHelper.addToQueue(request, TAG);
	}

	@Override
	public void onClick(View v) {
		// Only the create button is handled; clicks from any other view fall through.
		switch (v.getId()) {
		case R.id.signin_create:
			LocationManager locationManager = (LocationManager) context
					.getSystemService(context.LOCATION_SERVICE);
			boolean gpsEnabled = locationManager
					.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
			// With GPS off, a dialog offering the location settings is shown instead of the
			// confirm dialog.
			if (gpsEnabled) {
				MessageHelper.showTwoButtonTextDialog(context, "发起签到",
						"确认发起新签到？", R.string.ok, R.string.cancel,
						new ConfirmSignInListener(this),
						new SignInCancelListener(this));
			} else {
				MessageHelper.showTwoButtonDialog(context,
						R.string.app_name_exp, "为了准确定位,请打开GPS服务支持",
						R.string.setting, R.string.cancel,
						new LocationSettingsDialogListener(this),
						new GpsCancelListener(this));
			}
			break;
		}
	}

}
