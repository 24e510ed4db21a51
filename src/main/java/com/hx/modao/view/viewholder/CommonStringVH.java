/*
 * Binds one string into the title view of the shared common row layout, clearing the title when
 * the string is null or empty.
 */
package com.hx.modao.view.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hx.modao.R;
import com.hx.modao.base.BaseViewHolder;

public class CommonStringVH extends BaseViewHolder<String> {

    TextView mTvTitle;

    public CommonStringVH(View itemView) {
        super(itemView);
        mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_common_1;
    }

    @Override
    public void onBindViewHolder(View view, int position, String item) {
        // TextUtils.isEmpty covers null as well, so a null item shows as an empty title.
        mTvTitle.setText(TextUtils.isEmpty(item) ? "" : item);
    }
}
