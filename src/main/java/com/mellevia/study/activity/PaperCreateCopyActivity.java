/*
 * Creates a new paper for a group by copying an existing paper's questions. onCreate reads the
 * group and source paper from the intent, seeds the form with group id, paper type and owner id,
 * builds the views and prefills the name. Taps on the two date fields open pickers, and the create
 * button runs submitPaper, which adds the question ids, name and patch flag and posts the form as
 * JSON. The static getters expose the context, form and group to outside code.
 */
package com.mellevia.study.activity;

import com.android.volley.Request;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.tools.ApiRequest;
import com.android.tools.ApiUrlBuilder;
import com.android.tools.AppConfig;
import com.android.tools.DateTimePicker;
import com.android.tools.JsonParser;
import com.android.tools.PaperCopyCountdownListener;
import com.android.tools.PaperCopyCountdownSecondsListener;
import com.android.tools.PaperCopyErrorListener;
import com.android.tools.PaperCopyResponseListener;
import com.android.tools.ProgressDialogHelper;
import com.android.tools.RequestQueueHelper;
import com.mellevia.study.data.model.CreatePaperModel;
import com.mellevia.study.data.model.GroupModel;
import com.mellevia.study.data.model.PaperModel;
import com.mellevia.study.data.model.QuestionIdModel;
import com.mellevia.study.data.model.QuestionModel;
import com.pingshifen.student.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 试卷拷贝创建页.
 */
public class PaperCreateCopyActivity extends BaseActivity implements View.OnClickListener
{
    private final String className = getClass().getName();

    private Context context;

    private CreatePaperModel createPaperForm;
    private GroupModel group;
    private PaperModel paper;

    public static Context getContext(PaperCreateCopyActivity activity)
    {
        return activity.context;
    }

    public static CreatePaperModel getCreatePaperForm(PaperCreateCopyActivity activity)
    {
        return activity.createPaperForm;
    }

    public static GroupModel getGroup(PaperCreateCopyActivity activity)
    {
        return activity.group;
    }

    private EditText nameInput;

    /**
     * 发布时间.
     */
    private View publishDateWrapper;
    private TextView publishDateText;

    /**
     * 评估时间.
     */
    private View evaDateWrapper;
    private TextView evaDateText;

    /**
     * 是否补课.
     */
    private CheckBox patchGroupCheckBox;

    /**
     * 创建.
     */
    private View createButton;

    private void initViews()
    {
        // Needs group, so initViews runs only after onCreate has read the intent.
        setTitleText(group.getClassTag());

        publishDateWrapper = findViewById(R.id.publish_date_wrapper);
        evaDateWrapper = findViewById(R.id.eva_date_wrapper);

        publishDateText = findViewById(R.id.select_publish_date);
        evaDateText = findViewById(R.id.select_eva_date);

        createButton = findViewById(R.id.paper_create);
        createButton.setOnClickListener(this);

        patchGroupCheckBox = findViewById(R.id.btn_patch_group);

        nameInput = findViewById(R.id.input_name);

        // 主观评估类型的试卷才显示评估时间
        if (paper.getType() == 20)
        {
            evaDateWrapper.setVisibility(View.VISIBLE);
        }
        else
        {
            evaDateWrapper.setVisibility(View.GONE);
        }

        publishDateText.setOnClickListener(this);
        evaDateText.setOnClickListener(this);
    }

    private void submitPaper()
    {
        String name = nameInput.getText().toString();
        List<QuestionIdModel> questionIds = new ArrayList<>();

        // Only question ids are carried over: a paper with three questions yields three
        // QuestionIdModel entries, and a paper with none sends an empty list.
        for (QuestionModel question : paper.getHasQues())
        {
            questionIds.add(new QuestionIdModel(question.getQuestionId()));
        }

        createPaperForm.setHasQues(questionIds);
        createPaperForm.setName(name);
        // Checked sends 1, unchecked 0; the date text views are not read here.
        createPaperForm.setEnablePatch(patchGroupCheckBox.isChecked() ? 1 : 0);

        ProgressDialogHelper.showLoadingWithMessage(context, R.string.dialog_wait_ing);

        // The body is the whole form serialized by JsonParser, posted to createPaperUrl with the
        // default parameters from ApiUrlBuilder; results go to listeners built with this activity.
        ApiRequest createPaperRequest =
                new ApiRequest(Request.Method.POST, ApiUrlBuilder.buildUrl(AppConfig.createPaperUrl, ApiUrlBuilder.defaultParams()), new JsonParser().toJson(createPaperForm),
                        new PaperCopyResponseListener(this), new PaperCopyErrorListener(this), true);
        RequestQueueHelper.addToQueue(createPaperRequest, className);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.paper_create:
                submitPaper();
                break;
            case R.id.select_publish_date:
                // Both pickers write into the tapped text view but use different listener classes.
                DateTimePicker.getInstance().show(context, publishDateText, new PaperCopyCountdownSecondsListener(this));
                break;
            case R.id.select_eva_date:
                DateTimePicker.getInstance().show(context, evaDateText, new PaperCopyCountdownListener(this));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_paper_copy);

        context = this;

        group = getIntent().getParcelableExtra("group_info");
        paper = getIntent().getParcelableExtra("paper_info");

        createPaperForm = new CreatePaperModel();

        // group, its owner and paper are used without checks, so both intent extras must be
        // present.
        createPaperForm.setGroupId(group.getId());
        createPaperForm.setType(paper.getType());
        createPaperForm.setOwnerId(group.getOwner().getId());

        initViews();

        // Set after initViews because nameInput is assigned there; the user can edit the copied
        // name before creating.
        nameInput.setText(paper.getName());
    }
}
