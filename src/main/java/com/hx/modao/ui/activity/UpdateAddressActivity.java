/*
 * Edits an existing delivery address passed in through the intent and sends the change to
 * AddAddressPresenter. initView copies the item into the form, keeping its id. It then parses a
 * bundled province/city/district XML into three nested name lists and hands them to a three-level
 * picker, whose choice becomes the area text. save validates the form, builds an AddressPost with
 * the same address id and calls updateAddress. The presenter reports back through addSucc (toast
 * and close) or showMsg (error dialog).
 */
package com.hx.modao.ui.activity;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.hx.modao.R;
import com.hx.modao.base.BaseActivity;
import com.hx.modao.model.BaseModel.AddressItem;
import com.hx.modao.model.BaseModel.CityModel;
import com.hx.modao.model.BaseModel.DistrictModel;
import com.hx.modao.model.BaseModel.ProvinceModel;
import com.hx.modao.model.PostModel.AddressPost;
import com.hx.modao.ui.contract.AddAddressContract;
import com.hx.modao.ui.presenter.AddAddressPresenter;
import com.hx.modao.util.CommonFunction;
import com.hx.modao.util.PreferencesUtils;
import com.hx.modao.util.T;
import com.hx.modao.util.XmlParserHandler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class UpdateAddressActivity extends BaseActivity<AddAddressPresenter> implements AddAddressContract.View {
    @Bind(R.id.tv_name) EditText tvName;
    @Bind(R.id.tv_tel) EditText tvTel;
    @Bind(R.id.tv_postcode) EditText tvPostcode;
    @Bind(R.id.et_addre)
    EditText etAddre;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.cb)
    CheckBox mCb;
    /**
     * Intent extra key under which the caller must put the AddressItem to edit; dealData reads it.
     */
    public static final String ITEM = "item";

    @Override public int getLayoutId() {
        return R.layout.activity_update_address;
    }


    @Override protected void onNetErrorClick() {

    }

    OptionsPickerView pvOptions;
    /**
     * The order matters: the form is filled first, then the lists are built, and only then are
     * they passed to setPicker, because the picker receives the list objects as they are at that
     * call.
     */
    @Override public void initView() {
        super.initView();
        mTvTitle.setText("修改地址");
        mPresenter = new AddAddressPresenter();

        dealData();
        //设置选择器
        initProvinceDatas();
        pvOptions = new OptionsPickerView(this);
        pvOptions.setTitle("选择城市");

        pvOptions.setPicker(mProvinceList, mCityList, mDistList, true);

        //设置是否循环滚动
        pvOptions.setCyclic(false);
        // The three positions index the nested lists built in initProvinceDatas. For example (0,
        // 1, 2) gives province 0, city 1 of that province, and district 2 of that city, joined
        // with "-" as in "P-C-D".
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String tx = mProvinceList.get(options1)
                                + "-" + mCityList.get(options1).get(option2)
                                + "-" + mDistList.get(options1).get(option2).get(options3);
                tvArea.setText(tx);
            }
        });
    }

    /**
     * Copies the intent's AddressItem into the form and remembers its id so the update targets the
     * same record. The default checkbox is ticked only when isCommed is exactly "1".
     */
    private void dealData() {
        AddressItem item = getIntent().getParcelableExtra(ITEM);
        tvName.setText(item.getReceive_name());
        tvTel.setText(item.getReceive_phone());
        tvArea.setText(item.getReceive_area());
        etAddre.setText(item.getDetailed_info());
        mAddressId = item.getId();
        mCb.setChecked(item.getIsCommed().equals("1"));
    }
    @OnClick(R.id.ll_area)
    public void showArea() {
        pvOptions.show();
    }
    /**
     * Id of the address being edited, set in dealData and sent unchanged in save.
     */
    String mAddressId;
    @OnClick(R.id.tv_save)
    public void save() {
        // The user id comes from the saved preference "id", not from the address item.
        String nUserId = PreferencesUtils.getPreferences(mContext, "id");
        String mName = tvName.getText().toString().trim();
        String mTel = tvTel.getText().toString().trim();
        // The postcode sent is this fixed string; the postcode field on screen is not read.
        String mPostCode = "000000";
        String mArea = tvArea.getText().toString().trim();
        String mAreaDetail = etAddre.getText().toString().trim();
        // Checks run in this order and stop at the first failure with an error dialog, so no
        // request is sent unless every field passes. All values are trimmed, so whitespace-only
        // input counts as empty.
        if (TextUtils.isEmpty(mName)) {
            showErrorDialog("收货人不能为空");
            return;
        }

        if (!CommonFunction.isMobile(mTel)) {
            showErrorDialog("电话号码格式不正确");
            return;
        }
        if (TextUtils.isEmpty(mPostCode)) {
            showErrorDialog("邮编不能为空");
            return;
        }
        if (TextUtils.isEmpty(mArea)) {
            showErrorDialog("地区不能为空");
            return;
        }
        if (TextUtils.isEmpty(mAreaDetail)) {
            showErrorDialog("详细地址不能为空");
            return;
        }

        AddressPost model = new AddressPost();
        model.setUser_id(nUserId);
        model.setDetailed_info(mAreaDetail);
        model.setPostcode(mPostCode);
        model.setReceive_area(mArea);
        model.setReceive_phone(mTel);
        model.setReceive_name(mName);
        // Maps the checkbox back to the same "1"/"0" encoding that dealData reads.
        if (mCb.isChecked()) {
            model.setIsCommed("1");
        } else {
            model.setIsCommed("0");
        }
        model.setAddress_id(mAddressId);
        mPresenter.updateAddress(model);

    }

    @Override protected void onStart() {
        super.onStart();
    }

    /**
     * Called by the presenter after a successful update. It toasts and closes the screen.
     */
    @Override public void addSucc() {
        T.showShort(mContext, "修改成功");
        finish();
    }

    @Override public void onNetError() {

    }

    @Override public void onComplete() {

    }

    /**
     * Presenter messages are shown as error dialogs, like the local validation errors.
     */
    @Override public void showMsg(String msg) {
        showErrorDialog(msg);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    /**
     * Province names in picker order. This list is created inside initProvinceDatas, while the
     * other lists below start empty.
     */
    private ArrayList<String> mProvinceList;
    /**
     * 每个省下的市
     */
    private ArrayList<ArrayList<String>> mCityList = new ArrayList<>();

    /**
     * key - 省 values - 市
     */
    protected Map<String, String[]> mCitisDatasMap = new HashMap<>();

    /**
     * 每个省、市下的区
     */
    private ArrayList<ArrayList<ArrayList<String>>> mDistList = new ArrayList<>();

    /**
     * key - 市 values - 区
     */
    protected Map<String, String[]> mDistrictDatasMap = new HashMap<>();

    /**
     * key - 区 values - 邮编
     */
    protected Map<String, String> mZipcodeDatasMap = new HashMap<>();

    /**
     * 当前省的名称
     */
    protected String mCurrentProviceName;
    /**
     * 当前市的名称
     */
    protected String mCurrentCityName;
    /**
     * 当前区的名称
     */
    protected String mCurrentDistrictName ="";

    /**
     * 当前区的邮政编码
     */
    protected String mCurrentZipCode ="";

    /**
     * 解析省市区的XML数据
     */

    protected void initProvinceDatas()
    {
        // Reads the bundled province_data.xml with a SAX parser. Any Throwable from reading,
        // parsing or building is printed and swallowed, so the lists keep whatever was added
        // before it.
        AssetManager asset = getAssets();
        try {
            InputStream input = asset.open("province_data.xml");
            // 创建一个解析xml的工厂对象
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // 解析xml
            SAXParser parser = spf.newSAXParser();
            XmlParserHandler handler = new XmlParserHandler();
            // XmlParserHandler collects the parsed provinces; getDataList returns them once parse
            // has finished.
            parser.parse(input, handler);
            input.close();
            // 获取解析出来的数据
            List<ProvinceModel> provinceList = handler.getDataList();
            // 初始化默认选中的省、市、区
            if (provinceList!= null && !provinceList.isEmpty()) {
                // The "current" names default to the first province, its first city and that
                // city's first district, with the district's zipcode.
                mCurrentProviceName = provinceList.get(0).getName();
                List<CityModel> cityList = provinceList.get(0).getCityList();
                if (cityList!= null && !cityList.isEmpty()) {
                    mCurrentCityName = cityList.get(0).getName();
                    List<DistrictModel> districtList = cityList.get(0).getDistrictList();
                    mCurrentDistrictName = districtList.get(0).getName();
                    mCurrentZipCode = districtList.get(0).getZipcode();
                }
            }
            // For each province i, mCityList gets one list of city names and mDistList gets one
            // list holding, for each city j, its district names. So mDistList.get(i).get(j) lines
            // up with mCityList.get(i).get(j), as the picker callback requires.
            mProvinceList = new ArrayList<String>();
            for (int i=0; i<provinceList.size();i++) {
                // 遍历所有省的数据
                mProvinceList.add(provinceList.get(i).getName());
                List<CityModel> cityList = provinceList.get(i).getCityList();
                // The plain array copy of this province's city names goes into mCitisDatasMap
                // under the province name.
                String[] cityNames = new String[cityList.size()];


                ArrayList<String> mmCityList = new ArrayList<>();
                ArrayList<ArrayList<String>> mmAreaList = new ArrayList<>();

                // The inner loops fill the name-keyed maps as well. Being HashMaps keyed by name,
                // a city or district name that appears twice keeps only the last entry.
                for (int j=0; j<cityList.size();j++) {
                    // 遍历省下面的所有市的数据
                    mmCityList.add(cityList.get(j).getName());

                    cityNames[j] = cityList.get(j).getName();
                    List<DistrictModel> districtList = cityList.get(j).getDistrictList();
                    String[] distrinctNameArray = new String[districtList.size()];
                    DistrictModel[] distrinctArray = new DistrictModel[districtList.size()];

                    ArrayList<String> mmmAreaList = new ArrayList<>();

                    for (int k=0; k<districtList.size();k++) {
                        // 遍历市下面所有区/县的数据
                        mmmAreaList.add(districtList.get(k).getName());

                        // A fresh DistrictModel is built from the name and zipcode, and only its
                        // name goes into the city's district-name array.
                        DistrictModel districtModel = new DistrictModel(districtList.get(k).getName(), districtList.get(k).getZipcode());


                        // 区/县对于的邮编，保存到mZipcodeDatasMap
                        mZipcodeDatasMap.put(districtList.get(k).getName(), districtList.get(k).getZipcode());
                        distrinctArray[k] = districtModel;
                        distrinctNameArray[k] = districtModel.getName();
                    }
                    // 市-区/县的数据，保存到mDistrictDatasMap
                    mDistrictDatasMap.put(cityNames[j], distrinctNameArray);
                    // The district-name list for city j is added at position j, matching
                    // mmCityList.
                    mmAreaList.add(mmmAreaList);
                }
                // Both lists are added once per province, after all of its cities, so outer index
                // i matches mProvinceList.
                mDistList.add(mmAreaList);
                mCityList.add(mmCityList);
                // 省-市的数据，保存到mCitisDatasMap
                mCitisDatasMap.put(provinceList.get(i).getName(), cityNames);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
