/*
 * Changes one deadline of the paper passed in as "paper_info": the submission deadline, or the
 * evaluation deadline when "eva_flag" is true. initViews shows both dates for type-20 papers and
 * only the submission deadline for other types. Only the chosen date field is clickable and
 * highlighted. Each field opens DateTimePicker with its own listener class. submitDate posts
 * whichever deadline the paper object holds at that moment, so a picked date counts only once it
 * is written back into the paper.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.AppConfig;
import com.android.tools.DateFormats;
import com.android.tools.DateTimePicker;
import com.android.tools.ModifyDateCountdownListener;
import com.android.tools.ModifyDateCountdownUpdater;
import com.android.tools.ModifyDateErrorListener;
import com.android.tools.ModifyDateResponseListener;
import com.android.tools.ProgressDialogHelper;
import com.android.tools.RequestQueueHelper;
import com.mellevia.study.data.model.PaperModel;
import com.pingshifen.student.R;

import java.text.SimpleDateFormat;
import java.util.Map;

public class ModifyDateActivity extends BaseActivity implements
		View.OnClickListener
{
	private final String tag = getClass().getName();
	private View publishDateWrapper;
	private View evaDateWrapper;
	private TextView selectPublishDate;
	private TextView selectEvaDate;
	private View paperCreate;
	private Context context;
	/**
	 * Set in onCreate from "eva_flag", false by default; it picks the editable field and the
	 * "type" code that submitDate sends.
	 */
	private boolean isEvaluation = false;

	private PaperModel paper;

	// Accessors used by the listener classes
	public static Context getContext(ModifyDateActivity activity)
	{
		return activity.context;
	}

	public static PaperModel getPaper(ModifyDateActivity activity)
	{
		return activity.paper;
	}
	
	private void initViews()
	{
		// Paper times are held in seconds; multiplying by 1000L gives milliseconds in long
		// arithmetic, so 1,700,000,000 s becomes 1,700,000,000,000 ms without int overflow.
		String title = DateFormats.bracketedMonthDayFormat.format(paper.getGmtCreate() * 1000L) + paper.getName();
		setTitleText(title);
		
		publishDateWrapper = findViewById(R.id.publish_date_wrapper);
		evaDateWrapper = findViewById(R.id.eva_date_wrapper);
		selectPublishDate = findViewById(R.id.select_publish_date);
		selectEvaDate = findViewById(R.id.select_eva_date);
		paperCreate = findViewById(R.id.paper_create);
		paperCreate.setOnClickListener(this);
		findViewById(R.id.nav_bottom_wrapper).setVisibility(View.VISIBLE);
	
		// Type-20 papers carry an evaluation deadline as well, so only for them is the second row
		// shown and filled.
		if(paper.getType() == 20)
		{
			evaDateWrapper.setVisibility(View.VISIBLE);
			selectPublishDate.setText(new SimpleDateFormat("yyyy年MM月dd日 HH:mm")
					.format(paper.getDeadline() * 1000L));
			selectEvaDate.setText(new SimpleDateFormat("yyyy年MM月dd日 HH:mm")
					.format(paper.getEvaDeadline() * 1000L));
		}
		else
		{
			evaDateWrapper.setVisibility(View.GONE);
			selectPublishDate.setText(new SimpleDateFormat("yyyy年MM月dd日 HH:mm")
					.format(paper.getDeadline() * 1000L));
		}
	
		// Exactly one date field gets the click listener and the highlight colour; the other is
		// disabled.
		if(isEvaluation )
		{
			selectPublishDate.setEnabled(false);
			selectEvaDate.setOnClickListener(this);
			selectEvaDate.setTextColor(getResources().getColor(R.color.main_style_color));
		}
		else
		{
			selectEvaDate.setEnabled(false);
			selectPublishDate.setOnClickListener(this);
			selectPublishDate.setTextColor(getResources().getColor(R.color.main_style_color));
		}
	}
	
	public void submitDate()
	{
		ProgressDialogHelper.showLoadingWithMessage(context, R.string.dialog_wait_ing);
		Map<String, String> params = ApiUrlBuilder.createParams();
		// Code 20 marks the evaluation deadline and 10 the submission deadline; "time" is sent in
		// seconds, as stored on the paper.
		params.put("type", isEvaluation ? "20" : "10");
		params.put("time", (isEvaluation ? paper.getEvaDeadline() : paper.getDeadline()) +"");
		// The paper id is appended directly to changePaperTimeUrl.
		RequestQueueHelper.addToQueue(new ApiRequest(Request.Method.POST, AppConfig.changePaperTimeUrl + paper.getId(), 
				params, new ModifyDateResponseListener(this), new ModifyDateErrorListener(this), true), tag);
	}
	
	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.paper_create:
			submitDate();
			break;
		case R.id.select_publish_date:
			DateTimePicker.getInstance().show(context, selectPublishDate, new ModifyDateCountdownListener(this));
			break;
		case R.id.select_eva_date:
			// The evaluation field uses a different listener class from the submission field.
			DateTimePicker.getInstance().show(context, selectEvaDate, new ModifyDateCountdownUpdater(this));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_date);
		this.context = this;
		// initViews reads the paper straight away, so the starting intent must carry "paper_info".
		paper = (PaperModel) getIntent().getParcelableExtra("paper_info");
		isEvaluation = getIntent().getBooleanExtra("eva_flag", false);
		
		initViews();
	}

}
