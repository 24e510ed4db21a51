/*
 * Edits an existing menu package: the screen is filled from intent extras, the user can add dish
 * rows and new photos, and the changes go out through ChangeShopMenuPresenter. initView wires the
 * clicks, and initData fills the fields, the dish rows and the server images. Saving runs submit,
 * then changeMenu, then changeSucc, which either finishes or uploads the new photos; that upload's
 * success arrives in addImgsSucc. Deleting runs delete, then deleteSucc. mDishList and mUpLoadImgs
 * are the shared state: the add actions grow them, and submit and changeSucc read them.
 */
package com.hx.modao.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.hx.modao.R;
import com.hx.modao.base.BaseActivity;
import com.hx.modao.model.BaseModel.Dishes;
import com.hx.modao.model.BaseModel.ShopImgBean;
import com.hx.modao.model.BaseModel.ShopMenu;
import com.hx.modao.model.BaseModel.VarietyListBean;
import com.hx.modao.model.PostModel.ShopMenuAddPost;
import com.hx.modao.network.ApiFactory;
import com.hx.modao.ui.contract.ChangeShopMenuContract;
import com.hx.modao.ui.presenter.ChangeShopMenuPresenter;
import com.hx.modao.util.CommonFunction;
import com.hx.modao.util.PreferencesUtils;
import com.hx.modao.util.T;

import java.util.ArrayList;
import java.util.List;

public class ChangeShopMenuActivity extends BaseActivity<ChangeShopMenuPresenter> implements ChangeShopMenuContract.View {


    @Bind(R.id.tv_name)
    EditText tvName;
    @Bind(R.id.tv_price)
    EditText tvPrice;
    @Bind(R.id.tv_origin_price)
    EditText tvOriginPrice;
    @Bind(R.id.tv_tel)
    EditText tvTel;
    @Bind(R.id.tv_address)
    EditText tvAddress;
    @Bind(R.id.tv_descr)
    EditText tvDescr;
    @Bind(R.id.tv_ts)
    EditText tvTs;
    @Bind(R.id.iv_add)
    ImageView ivAdd;
    /**
     * Every dish row view in on-screen order, both prefilled and added. Its size enforces the
     * five-row cap, and submit reads names and prices back from these views.
     */
    ArrayList<View> mDishList = new ArrayList<>();
    @Bind(R.id.ll_dishcontain)
    LinearLayout llDishcontain;
    @Bind(R.id.ll_imgs)
    LinearLayout llImgs;
    @Bind(R.id.ll_addimgs)
    LinearLayout llAddImgs;
    /**
     * The menu being edited, read from the ITEM extra. Its id keys the change, the photo upload
     * and the delete.
     */
    ShopMenu item;
    ArrayList<String> itemImgList;
    ArrayList<VarietyListBean> itemDishList;
    /**
     * Intent extra keys a caller must use. ITEM is required because item is read without a check,
     * while the image and dish lists may be left out and are then skipped.
     */
    public static final String ITEM = "item";
    public static final String ITEM_IMG_LIST = "item_img";
    public static final String ITEM_DISH_LIST = "item_dish_list";
    /**
     * Store id read from the shop_id preference and sent with each change request.
     */
    String mStoreId;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Holds the Base64 photos picked on this screen only, ready for uploadFoodMenu. Images that
     * arrived with the intent are not counted, so the five-image limit covers new picks alone.
     */
    ArrayList<ShopImgBean> mUpLoadImgs = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("修改菜单");
        // The title bar's right view is relabelled as the save button, and onClick routes it to
        // submit.
        TextView mTvRight = (TextView) findViewById(R.id.iv_title_right);
        mTvRight.setText("保存");
        mPresenter = new ChangeShopMenuPresenter();
        mStoreId = PreferencesUtils.getPreferences(mContext, "shop_id");

        ivAdd.setOnClickListener(this);
        llAddImgs.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();

        item = getIntent().getParcelableExtra(ITEM);
        itemImgList = getIntent().getStringArrayListExtra(ITEM_IMG_LIST);
        itemDishList = getIntent().getParcelableArrayListExtra(ITEM_DISH_LIST);
        //set data
        tvName.setText(item.getPackage_name());
        tvPrice.setText(item.getPackage_price() + "");
        tvOriginPrice.setText(item.getOriginal_price() + "");
        tvTel.setText(item.getLink_phone());
        tvAddress.setText(item.getStore_address());
        tvDescr.setText(item.getPackage_describe());
        // Prefilled dishes go through the same five-row cap as added ones: seven dishes give five
        // rows and two warning toasts.
        if (itemDishList != null) {
            for (int i = 0; i < itemDishList.size(); i++) {
                VarietyListBean mitem = itemDishList.get(i);
                setDishView(mitem.getVariety_name(), mitem.getVariety_price() + "");
            }
        }
        if (itemImgList != null) {
            for (int i = 0; i < itemImgList.size(); i++) {
                View view = View.inflate(mContext, R.layout.view_add_item_img, null);
                ImageView iv = (ImageView) view.findViewById(R.id.iv_item);
                // Images from the intent are server paths, so the host is prefixed. They are not
                // added to mUpLoadImgs and are not sent again on save.
                Glide.with(mContext).load(ApiFactory.HOST + itemImgList.get(i)).into(iv);
                llImgs.addView(view);
            }
        }
    }

    /**
     * Adds one dish row unless five already exist, in which case only a toast appears. A null or
     * empty name or price leaves that field blank, which is how iv_add makes an empty row.
     */
    private void setDishView(String name, String price) {
        if (mDishList.size() < 5) {

            View view = View.inflate(mContext, R.layout.view_dish, null);
            EditText mEtName = (EditText) view.findViewById(R.id.et_dishname);
            EditText mEtPrice = (EditText) view.findViewById(R.id.et_dishprice);
            if(!TextUtils.isEmpty(name)){
                mEtName.setText(name);
            }
            if(!TextUtils.isEmpty(price)){
                mEtPrice.setText(price);
            }
            mDishList.add(view);
            llDishcontain.addView(view);
        } else {
            T.showShort(mContext, "菜单最多为五条");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_menu;
    }

    @Override
    protected void onNetErrorClick() {

    }

    @Override
    public void onNetError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_add:
                setDishView(null,null);
                break;
            case R.id.ll_addimgs:
                if (mUpLoadImgs.size() < 5) {
                    dealAddImgs();
                } else {
                    T.showShort(mContext, "只能上传5张图片");
                }
                break;
            case R.id.tv_delete:
                // Asks the presenter to delete this menu by id. The screen closes only from
                // deleteSucc.
                mPresenter.delete(item.getId());
                break;
            case R.id.iv_title_right:
                submit();
                break;
        }
    }

    /**
     * Shows one server image: the host-prefixed path is loaded into a fresh row appended to
     * llImgs, the same steps initData takes for each image.
     */
    private void setImgs(String str) {
        View view = View.inflate(mContext, R.layout.view_add_item_img, null);
        ImageView iv = (ImageView) view.findViewById(R.id.iv_item);
        Glide.with(mContext).load(ApiFactory.HOST + str).into(iv);
        llImgs.addView(view);
    }

    private void dealAddImgs() {
        // Opens a single-pick gallery with request code 10000, and the result comes back later in
        // the callback below.
        GalleryFinal.openGallerySingle(10000, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                if (resultList != null) {
                    // Only the first picked photo is used. Its Base64 text goes into mUpLoadImgs
                    // for the later upload, while the preview loads from the local path, so no
                    // host prefix is added.
                    String str = CommonFunction.imgToBase64(resultList.get(0).getPhotoPath());
                    ShopImgBean bean = new ShopImgBean();
                    bean.setMenu_img(str);
                    mUpLoadImgs.add(bean);
                    View view = View.inflate(mContext, R.layout.view_add_item_img, null);
                    ImageView iv = (ImageView) view.findViewById(R.id.iv_item);
                    Glide.with(mContext).load(resultList.get(0).getPhotoPath()).into(iv);
                    llImgs.addView(view);
                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {

            }
        });
    }

    @Override
    public void changeSucc(String id) {
        // Photos picked here follow in a second request, as on the add screen.
        if (mUpLoadImgs.size() > 0) {
            // The new photos are attached to the existing menu's id, not the id passed in.
            // addImgsSucc then reports success and closes the screen.
            mPresenter.uploadFoodMenu(mUpLoadImgs, item.getId());
        } else {
            T.showShort(mContext, "修改成功");
            finish();
        }
    }

    @Override
    public void addImgsSucc() {
        T.showShort(mContext, "添加成功");
        finish();
    }

    @Override
    public void deleteSucc() {
        T.showShort(mContext, "删除成功");
        finish();
    }

    /**
     * Builds the change request from the current field text, trimmed, and from every dish row.
     * Success arrives through changeSucc, which sends the picked photos or closes the screen.
     */
    private void submit() {
        ShopMenuAddPost model = new ShopMenuAddPost();
        model.setMenu_id(item.getId());
        model.setStore_id(mStoreId);
        // Field text is trimmed and sent as strings, prices included. No field is checked here, so
        // empty values reach the presenter as they are.
        model.setPackage_name(tvName.getText().toString().trim());
        model.setPackage_price(tvPrice.getText().toString().trim());
        model.setOriginal_price(tvOriginPrice.getText().toString().trim());
        model.setLink_phone(tvTel.getText().toString().trim());
        model.setStore_address(tvAddress.getText().toString().trim());
        model.setPackage_describe(tvDescr.getText().toString().trim());
        ArrayList<Dishes> list = new ArrayList<>();
        for (int i = 0; i < mDishList.size(); i++) {
            View view = mDishList.get(i);
            EditText mEtName = (EditText) view.findViewById(R.id.et_dishname);
            EditText mEtPrice = (EditText) view.findViewById(R.id.et_dishprice);
            String name = mEtName.getText().toString().trim();
            String price = mEtPrice.getText().toString().trim();
            // Rows with an empty name are dropped, but an empty price is kept: rows (Tea, 5) and
            // (blank, 3) send one dish, Tea at 5. Every dish sent gets the fixed unit 元.
            if (!TextUtils.isEmpty(name)) {
                Dishes bean = new Dishes();
                bean.setVariety_name(name);
                bean.setVariety_price(price);
                bean.setVariety_unit("元");
                list.add(bean);
            }
        }
        // Only the rows gathered above are sent, so a prefilled dish whose name was cleared is
        // left out.
        model.setVariety_list(list);
        mPresenter.changeMenu(model);
    }
}
