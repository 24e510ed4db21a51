/*
 * Binds one product description and reports taps through an IBaseAdapter.ClickListener. The work
 * happens in onBindViewHolderWithLisen: it fills the title, description and image caption and
 * loads the product picture from the API host. It also attaches two click handlers: the buy area
 * calls iClick and the whole item calls iItemClick.
 */
package com.hx.modao.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hx.modao.R;
import com.hx.modao.base.BaseViewHolder;
import com.hx.modao.model.BaseModel.ProductDesc;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.ui.adapter.IBaseAdapter;

public class ProductDescVH extends BaseViewHolder<ProductDesc> {

    TextView tvTitle;
    TextView tvContent;
    TextView tvImgTxt;
    LinearLayout llBuy;
    LinearLayout llItem;
    ImageView iv;

    public ProductDescVH(View itemView) {
        super(itemView);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        tvImgTxt = (TextView) itemView.findViewById(R.id.tv_img_txt);
        llBuy = (LinearLayout) itemView.findViewById(R.id.ll_buy);
        llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
        iv = (ImageView) itemView.findViewById(R.id.iv);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_product_descr;
    }

    /**
     * Does nothing, so only the listener variant fills this row.
     */
    @Override
    public void onBindViewHolder(View view, int position, ProductDesc item) {

    }

    @Override
    public void onBindViewHolderWithLisen(View view, final int position, final ProductDesc item, final IBaseAdapter.ClickListener lisener) {
        tvTitle.setText(item.getProduct_name());
        tvContent.setText(item.getProduct_describe());
        tvImgTxt.setText(item.getImg_word());
        // The picture path is prefixed with ApiFactory.HOST, with gray_4 shown if loading fails.
        Glide.with(mContext).load(ApiFactory.HOST + item.getProduct_img_url()).error(R.color.gray_4).into(iv);

        // Both handlers close over the final position and item of this bind and are replaced on
        // each rebind, so a reused row always reports its current product.
        llBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lisener.iClick(position, item);
            }
        });

        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lisener.iItemClick(position, item);
            }
        });
    }
}
