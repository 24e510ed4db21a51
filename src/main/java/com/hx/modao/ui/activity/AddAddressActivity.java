/*
 * Collects a new delivery address and sends it through the presenter. initView first loads the
 * province, city and district names from an XML asset into nested lists. It then gives those lists
 * to a three-column picker, whose choice is written into tvArea as one dash-joined string. save
 * checks the inputs in order and shows the first failure in a dialog; if all pass, it builds an
 * AddressPost for the presenter. addSucc closes the screen after a toast.
 */
package com.hx.modao.ui.activity;

import android.content.res.AssetManager;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.hx.modao.R;
import com.hx.modao.base.BaseActivity;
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

public class AddAddressActivity extends BaseActivity<AddAddressPresenter> implements AddAddressContract.View {
    @Bind(R.id.tv_name)
    EditText tvName;
    @Bind(R.id.tv_tel)
    EditText tvTel;
    @Bind(R.id.tv_postcode)
    EditText tvPostcode;
    @Bind(R.id.et_addre)
    EditText etAddre;
    @Bind(R.id.tv_area)
    TextView tvArea;
    /**
     * A three-column picker for province, city and district, created in initView after the lists
     * below are filled.
     */
    OptionsPickerView pvOptions;
    /**
     * Province names in XML order; index i here lines up with index i of mCityList and mDistList.
     */
    private ArrayList<String> mProvinceList;
    /**
     * mCityList.get(i) holds the city names of province i.
     */
    private ArrayList<ArrayList<String>> mCityList = new ArrayList<ArrayList<String>>();
    /**
     * Maps a province name to its city names; a repeated province name replaces the earlier entry.
     */
    protected Map<String, String[]> mCitisDatasMap = new HashMap<>();


    /**
     * mDistList.get(i).get(j) holds the district names of city j in province i.
     */
    private ArrayList<ArrayList<ArrayList<String>>> mDistList=new ArrayList<>();
    protected Map<String, String[]> mDistrictDatasMap = new HashMap<>();
    /**
     * Maps a district name to its zip code; when districts share a name, only the last zip code
     * read is kept.
     */
    protected Map<String, String> mZipcodeDatasMap = new HashMap<>();
    /**
     * Default selection: the first province, city and district in the XML, plus that district's
     * zip code.
     */
    protected String mCurrentProviceName;
    protected String mCurrentCityName;
    protected String mCurrentDistrictName = "";
    protected String mCurrentZipCode = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("添加新地址");
        mPresenter = new AddAddressPresenter();
        // Must run before the picker is built, because setPicker takes the lists this method
        // fills.
        initProvinceDatas();


        pvOptions = new OptionsPickerView<>(this);
        pvOptions.setTitle("选择城市");
        // Passes the three nested lists; the city and district columns are looked up by the
        // selected province and city indexes.
        pvOptions.setPicker(mProvinceList, mCityList,mDistList, true);
        pvOptions.setCyclic(false);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {

                // The picker's indexes walk the same nested lists. For options 0, 1, 2 the text is
                // province 0, its city 1 and that city's district 2, joined as
                // "Province-City-District".
                String tx = mProvinceList.get(options1)
                        + "-" + mCityList.get(options1).get(option2)
                        + "-" + mDistList.get(options1).get(option2).get(options3);
                tvArea.setText(tx);
            }
        });

    }

    @OnClick(R.id.ll_area)
    public void showArea() {
        pvOptions.show();
    }

    @Bind(R.id.cb)
    CheckBox mCb;
    @OnClick(R.id.tv_save)
    public void save() {
        // The user id stored in preferences under "id" is sent as the owner of the address.
        String nUserId = PreferencesUtils.getPreferences(mContext, "id");
        String mName = tvName.getText().toString().trim();
        String mTel = tvTel.getText().toString().trim();
        // The postcode is always sent as six zeros; the tvPostcode field is not read.
        String mPostCode = "000000";
        String mArea = tvArea.getText().toString().trim();
        String mAreaDetail = etAddre.getText().toString().trim();

        // The checks run in this order, and only the first failing one shows a dialog. The phone
        // must pass CommonFunction.isMobile, and an empty area text blocks saving.
        if(TextUtils.isEmpty(mName)){
            showErrorDialog("收货人不能为空");
        }else if(!CommonFunction.isMobile(mTel)){
            showErrorDialog("电话号码格式不正确");
        }else if(TextUtils.isEmpty(mArea)){
            showErrorDialog("地区不能为空");
        }else if(TextUtils.isEmpty(mAreaDetail)){
            showErrorDialog("详细地址不能为空");
        }else{
            AddressPost model =new  AddressPost();
            model.setUser_id(nUserId);
            // The detailed info repeats the area. For example, area "A-B-C" and detail "No. 5"
            // give "A-B-C No. 5".
            model.setDetailed_info(mArea+" "+mAreaDetail);
            model.setPostcode(mPostCode);
            model.setReceive_area(mArea);
            model.setReceive_phone(mTel);
            model.setReceive_name(mName);
            // The checkbox is sent as the string flag "1" when checked and "0" otherwise.
            if(mCb.isChecked()){
                model.setIsCommed("1");
            }else{
                model.setIsCommed("0");
            }
            mPresenter.addAddress(model);
        }

    }


    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onNetErrorClick() {
    }

    /**
     * Runs when the presenter reports the address was added; it shows a toast and closes the
     * screen.
     */
    @Override
    public void addSucc() {
        T.showShort(mContext, "添加成功");
        finish();
    }


    @Override
    public void onNetError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showMsg(String msg) {
        showErrorDialog(msg);
    }


    /**
     * Reads assets/province_data.xml with a SAX parser and XmlParserHandler, then flattens the
     * ProvinceModel tree into the parallel picker lists and the name-keyed maps. Any Throwable,
     * such as a missing asset or malformed XML, is caught and only printed. The screen still opens
     * with whatever the lists held when reading stopped.
     */
    protected void initProvinceDatas() {

        AssetManager asset = getAssets();
        try {
            InputStream input = asset.open("province_data.xml");
            // 创建一个解析xml的工厂对象
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // 解析xml
            SAXParser parser = spf.newSAXParser();
            XmlParserHandler handler = new XmlParserHandler();
            parser.parse(input, handler);
            input.close();
            // 获取解析出来的数据
            List<ProvinceModel> provinceList = handler.getDataList();
            // 初始化默认选中的省、市、区
            if (provinceList != null && !provinceList.isEmpty()) {
                mCurrentProviceName = provinceList.get(0).getName();
                List<CityModel> cityList = provinceList.get(0).getCityList();
                if (cityList != null && !cityList.isEmpty()) {
                    mCurrentCityName = cityList.get(0).getName();
                    List<DistrictModel> districtList = cityList.get(0).getDistrictList();
                    mCurrentDistrictName = districtList.get(0).getName();
                    mCurrentZipCode = districtList.get(0).getZipcode();
                }
            }
            // Each province adds exactly one entry to each of mProvinceList, mCityList and
            // mDistList. This keeps their indexes aligned even when a province has no cities,
            // because it then adds an empty list.
            mProvinceList = new ArrayList<>();
            for (int i = 0; i < provinceList.size(); i++) {
                // 遍历所有省的数据
                mProvinceList.add(provinceList.get(i).getName());
                List<CityModel> cityList = provinceList.get(i).getCityList();
                String[] cityNames = new String[cityList.size()];

                ArrayList<String> mmCityList=new ArrayList<>();
                ArrayList<ArrayList<String>> mmAreaList=new ArrayList<>();
                for(int j=0; j<cityList.size(); j++){
                    mmCityList.add(cityList.get(j).getName());
                    cityNames[j] = cityList.get(j).getName();

                    List<DistrictModel> districtList = cityList.get(j).getDistrictList();
                    // Each city's district names also go into an array that is stored in
                    // mDistrictDatasMap under the city name; every zip code goes straight into
                    // mZipcodeDatasMap.
                    String[] distrinctNameArray = new String[districtList.size()];
                    DistrictModel[] distrinctArray = new DistrictModel[districtList.size()];
                    ArrayList<String> mmmAreaList=new ArrayList<>();
                    for (int k = 0; k < districtList.size(); k++) {
                        // 遍历市下面的所有区的数据
                        mmmAreaList.add(districtList.get(k).getName());
                        DistrictModel districtModel = new DistrictModel(districtList.get(k).getName(), districtList.get(k).getZipcode());
                        mZipcodeDatasMap.put(districtList.get(k).getName(), districtList.get(k).getZipcode());
                        distrinctArray[k] = districtModel;
                        distrinctNameArray[k] = districtModel.getName();
                    }
                    // 市-区的数据，保存到mDistrictDatasMap
                    mDistrictDatasMap.put(cityNames[j], distrinctNameArray);
                    mmAreaList.add(mmmAreaList);
                }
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
