/*
 * Binds one address entry into a list row. The constructor looks up the five text views once. Each
 * bind copies the recipient name, phone, area and postcode into them and shows or hides the marker
 * view.
 */
package com.hx.modao.view.viewholder;

import android.view.View;
import android.widget.TextView;

import com.hx.modao.R;
import com.hx.modao.base.BaseViewHolder;
import com.hx.modao.model.BaseModel.AddressItem;

public class AddressItemVH extends BaseViewHolder<AddressItem> {


    TextView tvName;
    TextView tvTel;
    TextView tvIscommed;
    TextView tvAddress;
    TextView tvYb;


    public AddressItemVH(View itemView) {
        super(itemView);
        tvName = (TextView) itemView.findViewById(R.id.tv_name);
        tvTel = (TextView) itemView.findViewById(R.id.tv_tel);
        tvIscommed = (TextView) itemView.findViewById(R.id.tv_iscommed);
        tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
        tvYb = (TextView) itemView.findViewById(R.id.tv_yb);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_address;
    }

    @Override
    public void onBindViewHolder(View view, int position, AddressItem item) {
        tvName.setText(item.getReceive_name());
        tvTel.setText(item.getReceive_phone());
        tvAddress.setText(item.getReceive_area());
        tvYb.setText(item.getPostcode());

        // Only the exact string "1" shows the marker; any other value hides it, and the flag must
        // not be null. Both branches set visibility, so a reused row never keeps the previous
        // entry's marker state.
        if(item.getIsCommed().equals("1")) {
            tvIscommed.setVisibility(View.VISIBLE);
        }else {
            tvIscommed.setVisibility(View.GONE);
        }
    }
}
