/*
 * Collects an email, a code and a photo URL for an authentication form and parcels the three as
 * strings. Callers fill it through the setters, and code can be set but has no getter.
 * writeToParcel and the Parcel constructor both use email, code, touch_photo_url order.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.AuthenticationFormModelCreator;

public class AuthenticationFormModel implements Parcelable {
    private String email;

    private String code;

    private String touch_photo_url;

    public String getEmail() {
        return email;
    }
    public void setEmail(String email) {
        this.email = email;
    }

    public String getTouchPhotoUrl() {
        return touch_photo_url;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTouchPhotoUrl(String touch_photo_url) {
        this.touch_photo_url = touch_photo_url;
    }

    public AuthenticationFormModel() {}

    /**
     * Any of the three may be null, because readString returns null where writeString was given
     * null.
     */
    public AuthenticationFormModel(Parcel in) {
        email = in.readString();
        code = in.readString();
        touch_photo_url = in.readString();
    }

    public static final Creator<AuthenticationFormModel> CREATOR
            = new AuthenticationFormModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(code);
        dest.writeString(touch_photo_url);
    }
}
