/*
 * Lets a shop add a menu package with up to five dish rows and up to five photos. initView reads
 * the shop id from preferences and sends clicks on the add-dish icon, the add-photo area and the
 * submit button to onClick. submit sends the package and its dishes to the presenter. addSucc then
 * either uploads the collected photos under the returned id or closes the screen, and addImgsSucc
 * closes it after the upload.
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
import com.hx.modao.model.PostModel.ShopMenuAddPost;
import com.hx.modao.ui.contract.AddShopMenuContract;
import com.hx.modao.ui.presenter.AddShopMenuPresenter;
import com.hx.modao.util.CommonFunction;
import com.hx.modao.util.PreferencesUtils;
import com.hx.modao.util.T;

import java.util.ArrayList;
import java.util.List;

public class AddShopMenuActivity extends BaseActivity<AddShopMenuPresenter> implements AddShopMenuContract.View    {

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
    @Bind(R.id.ll_dishcontain)
    LinearLayout llDishcontain;
    @Bind(R.id.ll_imgs)
    LinearLayout llImgs;
    @Bind(R.id.ll_addimgs)
    LinearLayout llAddImgs;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Inflated dish-row views in display order; submit reads their two EditTexts back by id.
     */
    ArrayList<View> mDishList = new ArrayList<>();
    /**
     * Photos picked so far, each held as a Base64 string; they are sent only after the menu itself
     * has been created.
     */
    ArrayList<ShopImgBean> mUpLoadImgs = new ArrayList<>();
    String mStoreId ;

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("添加新菜单");
        mPresenter=new AddShopMenuPresenter();
        // The shop id stored in preferences under "shop_id"; each submitted menu carries it.
        mStoreId= PreferencesUtils.getPreferences(mContext,"shop_id");
        // The listeners are this activity, so these three clicks land in onClick below.
        ivAdd.setOnClickListener(this);
        llAddImgs.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The form starts with one empty dish row.
        setDishView();

    }



    private void setDishView() {
        // Rows are capped at five: once five rows exist, a further tap only shows a toast.
        if (mDishList.size() < 5) {
            View view = View.inflate(mContext, R.layout.view_dish, null);
            EditText etDishName = (EditText) view.findViewById(R.id.et_dishname);
            EditText etDishPrice = (EditText) view.findViewById(R.id.et_dishprice);
            mDishList.add(view);
            llDishcontain.addView(view);
        } else {
            T.showShort(mContext, "菜单最多为五条");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addmenu;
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
        switch (view.getId()){
            case R.id.iv_add:
                 setDishView();
                break;
            case R.id.ll_addimgs:
                // The five-photo limit is checked before the gallery opens, so a sixth photo can
                // never be picked.
                if(mUpLoadImgs.size()<5){
                    dealAddImgs();
                }else{
                    T.showShort(mContext,"只能上传5张图片");
                }

                break;
            case R.id.tv_submit:
                 submit();
                break;
            default:
                break;

        }
    }

    private void dealAddImgs() {
        // Opens a single-choice gallery; the request code 10000 comes back as reqeustCode in the
        // callback.
        GalleryFinal.openGallerySingle(10000, new GalleryFinal.OnHanlderResultCallback() {

            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                if (resultList != null) {
                    // Only the first returned photo is used. Its file is Base64-encoded for
                    // upload, and the same path is loaded into a new thumbnail added to llImgs.
                    String base64Str = CommonFunction.imgToBase64(resultList.get(0).getPhotoPath());
                    ShopImgBean bean=new ShopImgBean();
                    bean.setMenu_img(base64Str);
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

    /**
     * id identifies the menu just created. Photos are uploaded under it only when some were
     * picked; otherwise the screen closes here.
     */
    @Override
    public void addSucc(String id) {
        if(mUpLoadImgs.size()>0){
             mPresenter.uploadFoodMenu(mUpLoadImgs,id);
        }else{
            T.showShort(mContext, "添加成功");
            finish();
        }

    }

    @Override
    public void addImgsSucc() {
        T.showShort(mContext, "添加成功");
        finish();
    }

    /**
     * The fields are sent as trimmed text, and prices are not parsed here. The tips field (tvTs)
     * has no place in the request and is not sent.
     */
    private void submit() {
        ShopMenuAddPost model=new ShopMenuAddPost();
        model.setStore_id(mStoreId);
        model.setPackage_name(tvName.getText().toString().trim());
        model.setPackage_price(tvPrice.getText().toString().trim());
        model.setOriginal_price(tvOriginPrice.getText().toString().trim());
        model.setLink_phone(tvTel.getText().toString().trim());
        model.setStore_address(tvAddress.getText().toString().trim());
        model.setPackage_describe(tvDescr.getText().toString().trim());

        ArrayList<Dishes> list=new ArrayList<>();
        // Rows with an empty name are skipped. For example, rows "Rice"/"2" and ""/"5" send only
        // Rice. A named row with an empty price is still sent with that empty price, and every
        // dish gets the unit string 元.
        for(int i=0;i<mDishList.size();i++){
            View view=mDishList.get(i);
            EditText mEtName=(EditText) view.findViewById(R.id.et_dishname);
            EditText mEtPrice =(EditText) view.findViewById(R.id.et_dishprice);
            String name = mEtName.getText().toString().trim();
            String price = mEtPrice.getText().toString().trim();
            if(!TextUtils.isEmpty(name)){
                Dishes bean=new Dishes();
                bean.setVariety_name(name);
                bean.setVariety_price(price);
                bean.setVariety_unit("元");
                list.add(bean);
            }

        }
        model.setVariety_list(list);
        mPresenter.addMenu(model);

    }
}
