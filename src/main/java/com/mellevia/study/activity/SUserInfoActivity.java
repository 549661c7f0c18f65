/*
 * Shows one user's avatar, name, gender and student number, read from an OwnerModel passed in the
 * launching intent under "owner_info". onCreate inflates the layout, reads the owner, looks up the
 * views and then fills them, so the extra must be present before bindData runs. The avatar gets a
 * click listener that can read the context and owner back through the static getters.
 */
package com.mellevia.study.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.tools.SUserInfoAvatarClickListener;
import com.mellevia.study.AppApplication;
import com.mellevia.study.data.model.OwnerModel;
import com.mellevia.study.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pingshifen.student.R;

/**
 * 用户的详细信息展示页
 */
public class SUserInfoActivity extends BaseActivity {

    private final String className = SUserInfoActivity.class.getName();  // 所属类的类名

    private Context context;

    private OwnerModel owner;  // 具体用户信息

    private CircleImageView avatarImage;
    private ImageView avatarView;
    private TextView nameView;
    private TextView genderView;
    private TextView snoView;

    // 供外部监听器访问的静态方法
    public static Context getContext(SUserInfoActivity activity) {
        return activity.context;
    }

    public static OwnerModel getOwner(SUserInfoActivity activity) {
        return activity.owner;
    }

    /**
     * 当值为空时，使用默认内容
     * @param raw   原始值
     * @return      处理后的值
     */
    private String formatOrDefault(String raw){
        // TextUtils.isEmpty treats both null and "" as empty, so either one shows the userinfo_no
        // string; any other value, even spaces, is shown unchanged.
        return TextUtils.isEmpty(raw) ? getString(R.string.userinfo_no) : raw;
    }

    /**
     * 初始化页面上的控件
     */
    private void initViews(){
        setTitle(R.string.userinfo_detail);

        avatarImage = findViewById(R.id.img_avatar);
        nameView = findViewById(R.id.name);
        genderView = findViewById(R.id.gender);
        snoView = findViewById(R.id.sno);

        // The same img_avatar view is looked up again as a plain ImageView for the click listener,
        // so avatarImage and avatarView are one widget.
        avatarView = findViewById(R.id.img_avatar);
        avatarView.setOnClickListener(new SUserInfoAvatarClickListener(this));
    }

    /**
     * 从用户对象中获得数据，填写到页面控件中
     */
    private void bindData(){

        // 头像
        ImageLoader.getInstance().displayImage(owner.getPhoto(), avatarImage,
                AppApplication.getInstance().displayOptions);

        nameView.setText(formatOrDefault(owner.getName()));
        // Only the value 2 maps to the female label; every other code, including 0, shows male.
        genderView.setText(owner.getGender()==2 ? R.string.female : R.string.male);
        snoView.setText(formatOrDefault(owner.getSno()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_userinfo);

        context = this;
        owner = getIntent().getParcelableExtra("owner_info");

        initViews();
        bindData();
    }
}
