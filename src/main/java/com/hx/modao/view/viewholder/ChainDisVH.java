/*
 * Binds one plain string into the single title view of its row layout.
 */
package com.hx.modao.view.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hx.modao.R;
import com.hx.modao.base.BaseViewHolder;

public class ChainDisVH extends BaseViewHolder<String> {

    TextView mTvTitle;

    public ChainDisVH(View itemView) {
        super(itemView);
        mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chain_dist;
    }

    @Override
    public void onBindViewHolder(View view, int position, String item) {
        // A null or empty item becomes an empty string, so the title is cleared rather than
        // keeping text from a reused row.
        mTvTitle.setText(TextUtils.isEmpty(item) ? "" : item);
    }
}
