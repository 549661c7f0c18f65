package com.android.tools;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pingshifen.student.R;

/**
 * Grid adapter over the dialog's shareItems list that draws each entry as a vertical cell, icon
 * above label, built in code. getView reuses a recycled cell when one is given and finds its parts
 * by the ids 256 and 512 set in createItemView, so those ids must stay in step. Clicks in the
 * dialog read shareItems by position rather than through getItem.
 */
final class ShareItemAdapter extends BaseAdapter {
    final ShareDialog dialog;

    public ShareItemAdapter(ShareDialog dialog) {
        this.dialog = dialog;
    }

    private View createItemView() {
        LinearLayout itemLayout = new LinearLayout(dialog.getContext());
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        // Ten dp of padding on each side, e.g. 30 px at density 3.0.
        int padding = (int) (10 * dialog.density);
        itemLayout.setPadding(padding, padding, padding, padding);
        itemLayout.setGravity(Gravity.CENTER);

        ImageView imageView = new ImageView(dialog.getContext());
        itemLayout.addView(imageView);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(params1);
        imageView.setId(256);

        TextView titleView = new TextView(dialog.getContext());
        itemLayout.addView(titleView);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params2.topMargin = (int) (5 * dialog.density);
        titleView.setLayoutParams(params2);
        titleView.setTextColor(dialog.getContext().getResources()
                .getColor(R.color.text_color_default));
        titleView.setTextSize(16.0f);
        titleView.setId(512);
        return itemLayout;
    }

    @Override
    public int getCount() {
        return dialog.shareItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; item data is read from shareItems directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemLayout = convertView;
        if (itemLayout == null) {
            itemLayout = createItemView();
        }
        // Both views are looked up again on every call because no view holder is kept.
        ImageView itemImageView = itemLayout.findViewById(256);
        TextView itemTextView = itemLayout.findViewById(512);
        ShareItem item = dialog.shareItems.get(position);
        itemImageView.setImageResource(item.iconRes);
        itemTextView.setText(item.label);
        return itemLayout;
    }
}
