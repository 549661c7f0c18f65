/*
 * Collects an Alipay account and one of three preset amounts, then asks the user to confirm a
 * withdrawal. onCreate reads the balance from the launching intent, creates a withdrawal form with
 * type 0, registers the share-complete receiver and builds the views. onSubmitClick saves the
 * typed account on the form and then either opens the share dialog, when forced sharing is on, or
 * goes straight to showConfirmDialog, which writes the chosen amount into the form. The static
 * getters and triggerConfirm let code outside the class reach the private form, views and dialog.
 */
package com.mellevia.study.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.tools.AppConfig;
import com.android.tools.MessageHelper;
import com.android.tools.MoneyTakeAlipayCancelListener;
import com.android.tools.MoneyTakeAlipayClearListener;
import com.android.tools.MoneyTakeAlipayConfirmListener;
import com.android.tools.MoneyTakeAlipayShareReceiver;
import com.android.tools.MoneyTakeAlipayWatcher;
import com.android.tools.ShareConfig;
import com.mellevia.study.data.model.AmountTakeModel;
import com.mellevia.study.data.model.TakeAmountFormModel;
import com.mellevia.study.data.model.UserAmountModel;
import com.pingshifen.student.R;

import java.text.DecimalFormat;

/**
 * 提现（支付宝）.
 */
public class MoneyTakeAlipayActivity extends BaseActivity
{
    private final String className = MoneyTakeAlipayActivity.class.getName();

    private Context context;
    private Drawable clearIcon;

    /**
     * 输入框.
     */
    private EditText accountInput;

    /**
     * 提现数额.
     */
    private RadioGroup countGroup;
    private RadioButton payCount1Button;
    private RadioButton payCount2Button;
    private RadioButton payCount3Button;

    /**
     * 剩余金额.
     */
    private TextView surplusText;

    /**
     * Static accessors take the activity as an argument, so code outside the class can read its
     * private fields.
     */
    public static Context getContext(MoneyTakeAlipayActivity activity)
    {
        return activity.context;
    }

    public static Drawable getClearIcon(MoneyTakeAlipayActivity activity)
    {
        return activity.clearIcon;
    }

    public static EditText getAccountInput(MoneyTakeAlipayActivity activity)
    {
        return activity.accountInput;
    }

    public static TakeAmountFormModel getTakeForm(MoneyTakeAlipayActivity activity)
    {
        return activity.takeForm;
    }

    public static String getClassName(MoneyTakeAlipayActivity activity)
    {
        return activity.className;
    }

    private void initViews()
    {
        clearIcon = getResources().getDrawable(R.mipmap.clear);

        setTitle(R.string.money_take);

        accountInput = findViewById(R.id.input_account);
        accountInput.addTextChangedListener(new MoneyTakeAlipayWatcher(this));
        accountInput.setOnTouchListener(new MoneyTakeAlipayClearListener(this));

        countGroup = findViewById(R.id.money_count_group);
        payCount1Button = findViewById(R.id.pay_count_1);
        // Labels come from AppConfig.alipayAmounts at indices 0 to 2, the same indices
        // showConfirmDialog reads, so the label and the submitted amount match; amountFormat shows
        // 10 as "10.0元" and 3.14 as "3.1元".
        payCount1Button.setText(amountFormat.format(AppConfig.alipayAmounts.get(0)) + "元");
        payCount2Button = findViewById(R.id.pay_count_2);
        payCount2Button.setText(amountFormat.format(AppConfig.alipayAmounts.get(1)) + "元");
        payCount3Button = findViewById(R.id.pay_count_3);
        payCount3Button.setText(amountFormat.format(AppConfig.alipayAmounts.get(2)) + "元");

        surplusText = findViewById(R.id.money_surplus);
        // Reads userAmount, so onCreate must set it from the intent before calling initViews.
        surplusText.setText(String.format(getString(R.string.money_take_surplus), amountFormat.format(userAmount.getSurplus())));
    }

    /**
     * 确认支付宝帐号.
     */
    public static void triggerConfirm(MoneyTakeAlipayActivity activity)
    {
        activity.showConfirmDialog();
    }

    /**
     * 显示确认提现支付宝数量对话框.
     */
    private void showConfirmDialog()
    {
        // The checked button picks the amount index; for pay_count_2 the form gets
        // alipayAmounts.get(1). If no button is checked, the id is -1, the form keeps its earlier
        // amount and amountString stays empty.
        int checkedId = countGroup.getCheckedRadioButtonId();
        String amountString = "";

        switch (checkedId)
        {
            case R.id.pay_count_1:
                takeForm.setAmount(AppConfig.alipayAmounts.get(0));
                amountString = amountFormat.format(AppConfig.alipayAmounts.get(0)) + "元";
                break;
            case R.id.pay_count_2:
                takeForm.setAmount(AppConfig.alipayAmounts.get(1));
                amountString = amountFormat.format(AppConfig.alipayAmounts.get(1)) + "元";
                break;
            case R.id.pay_count_3:
                takeForm.setAmount(AppConfig.alipayAmounts.get(2));
                amountString = amountFormat.format(AppConfig.alipayAmounts.get(2)) + "元";
                break;
            default:
        }

        // The message combines the account saved by onSubmitClick with the amount text; both
        // buttons are handled by listeners built with this activity.
        MessageHelper.showTwoButtonDialog(context, R.string.invite_notice, String.format(getString(R.string.money_take_alipay_confirm), takeForm.getAmountTake().getAccount(), amountString), R.string.ok, R.string.cancel, new MoneyTakeAlipayConfirmListener(this), new MoneyTakeAlipayCancelListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_take_alipay);

        context = this;

        // The launcher must supply amount_info, since initViews reads the surplus from it.
        userAmount = getIntent().getParcelableExtra("amount_info");

        takeForm = new TakeAmountFormModel();
        takeForm.setAmountTake(new AmountTakeModel());
        // 支付宝提现类型
        takeForm.getAmountTake().setType(0);

        IntentFilter shareFilter = new IntentFilter();
        shareFilter.addAction("com.pingshifen.student.share_complete");
        // Registered for the whole life of the activity; onDestroy holds the matching unregister.
        registerReceiver(shareReceiver, shareFilter);

        initViews();
    }

    @Override
    protected void onDestroy()
    {
        // Unregistering before super.onDestroy means no share broadcast reaches the receiver once
        // the activity ends.
        unregisterReceiver(shareReceiver);

        super.onDestroy();
    }

    /**
     * 分享完成广播接收.
     */
    private BroadcastReceiver shareReceiver = new MoneyTakeAlipayShareReceiver(this);

    /**
     * 金额格式化.
     */
    private DecimalFormat amountFormat = new DecimalFormat("0.0");

    /**
     * 我的金额.
     */
    private UserAmountModel userAmount;

    /**
     * 提现表单.
     */
    private TakeAmountFormModel takeForm;

    public void onSubmitClick(View v)
    {
        String account = accountInput.getText().toString();

        // An empty field only shows a toast; the form keeps its previous account and no dialog
        // opens.
        if (TextUtils.isEmpty(account))
        {
            MessageHelper.showLongToast(context, "支付宝帐号不能为空");
        }
        else
        {
            takeForm.getAmountTake().setAccount(account);

            // With forced sharing the confirm dialog is not opened here, but the account is
            // already on the form, so a later triggerConfirm call shows it.
            if (AppConfig.forceShareGetMoney)
            {
                AppConfig.showShareDialog(this, ShareConfig.shareDescription, ShareConfig.shareTitleTimeline, false);
            }
            else
            {
                showConfirmDialog();
            }
        }
    }
}
