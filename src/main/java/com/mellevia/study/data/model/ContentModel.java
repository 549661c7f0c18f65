/*
 * Represents one piece of displayable content typed by t, with height h, width w and a payload
 * string c. All four are parcelled in t, h, w, c order.
 */
package com.mellevia.study.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.ContentModelCreator;

public class ContentModel implements Parcelable {

    /**
     * These three values are the codes used in t: 10 for text, 20 for a formula, and 30 for an
     * image URL held in c.
     */
    public static final int KLContentTypeText   = 10;
    public static final int KLContentTypeLaytex = 20;
    public static final int KLContentTypeImgURL = 30;



    /**
     * Fields are public and boxed, so callers read them directly and any of them may be null.
     */
    public Integer t;
    public Integer h;
    public Integer w;
    public String  c;

//    t    int    类型,文字为10,公式为20,图片为30
//    h    int    内容高
//    w    int    内容宽
//    c    string    文字,公式,图片url


    public ContentModel() {}

    public ContentModel(Parcel in) {
        t = (Integer) in.readValue(Integer.class.getClassLoader());
        h = (Integer) in.readValue(Integer.class.getClassLoader());
        w = (Integer) in.readValue(Integer.class.getClassLoader());
        c = in.readString();
    }

    public static final Creator<ContentModel> CREATOR = new ContentModelCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(t);
        dest.writeValue(h);
        dest.writeValue(w);
        dest.writeString(c);
    }
}
