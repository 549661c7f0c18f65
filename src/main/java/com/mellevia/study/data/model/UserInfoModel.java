/*
 * Holds a user's profile and account fields, including credentials, codes and bound schools, and
 * moves them through a Parcel. Setters fill the form fields such as password, uuid, new password
 * and verify code. The Parcel constructor and writeToParcel follow one fixed order that differs
 * from the field declarations, so the two must change together.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.UserInfoModelCreator;

import java.util.List;

public class UserInfoModel implements Parcelable {

    private Long id;
    /**
     * These defaults apply only to the no-argument constructor. The Parcel constructor overwrites
     * both with whatever was written, including null.
     */
    private Integer gender = 1;
    private String name;
    private String photo;
    private String account;
    private String new_account;
    private String sno; // 学号
    private Integer t_authen_status = 0; // 认证状态 0 待审核 10 已认证 -10 已拒绝 -5 未提交 -20 从未提交
    private List<BindSchool> has_schools; // 绑定了的学校列表
    private String password;
    private String uuid;
    private String new_password;
    private String verify_code;
    private String invite_code;

    /**
     * These are the codes for t_authen_status, as listed in that field's comment.
     * STATUS_USER_NO_AUTH (-5) is the value that comment calls not submitted, which is separate
     * from -20, never submitted.
     */
    public static final int STATUS_USER_IN_AUTH = 0; // 待审核
    public static final int STATUS_USER_YES_AUTH = 10; // 已认证
    public static final int STATUS_USER_REJECT_AUTH = -10; // 已拒绝
    public static final int STATUS_USER_NO_AUTH = -5;
    public static final int STATUS_USER_NEVER_AUTH = -20; // 从未提交

    public UserInfoModel() {
    }

    public UserInfoModel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        gender = (Integer) in.readValue(Integer.class.getClassLoader());
        photo = in.readString();
        account = in.readString();
        sno = in.readString();
        // createTypedArrayList pairs with writeTypedList in writeToParcel and rebuilds each
        // BindSchool through BindSchool.CREATOR. A null list written there comes back null.
        has_schools = in.createTypedArrayList(BindSchool.CREATOR);
        password = in.readString();
        uuid = in.readString();
        new_password = in.readString();
        new_account = in.readString();
        verify_code = in.readString();
        invite_code = in.readString();
        // t_authen_status is written and read last, after all the strings, so a new field must be
        // added at the same spot on both sides.
        t_authen_status = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public Integer getTAuthenStatus() {
        return t_authen_status;
    }

    public Long getId() {
        return id;
    }

    public String getSno() {
        return sno;
    }

    public List<BindSchool> getHasSchools() {
        return has_schools;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public void setHasSchools(List<BindSchool> has_schools) {
        this.has_schools = has_schools;
    }

    public Integer getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getInviteCode() {
        return invite_code;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setNewPassword(String newPassword) {
        new_password = newPassword;
    }

    public void setVerifyCode(String verify) {
        verify_code = verify;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeValue(gender);
        dest.writeString(photo);
        dest.writeString(account);
        dest.writeString(sno);
        dest.writeTypedList(has_schools);
        dest.writeString(password);
        dest.writeString(uuid);
        dest.writeString(new_password);
        dest.writeString(new_account);
        dest.writeString(verify_code);
        dest.writeString(invite_code);
        dest.writeValue(t_authen_status);
    }

    public static final Creator<UserInfoModel> CREATOR = new UserInfoModelCreator();
}
