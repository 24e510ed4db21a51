/*
 * Shows every city from the bundled province file as a flat list and returns the one the user
 * taps. initView sets up the list and its click handling. initData parses the XML with SAX through
 * XmlParserHandler, flattens the cities of all provinces into mCities in file order, and attaches
 * an adapter over that list.
 */
package com.hx.modao.util.location;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hx.modao.R;
import com.hx.modao.base.BaseActivity;
import com.hx.modao.model.BaseModel.CityModel;
import com.hx.modao.model.BaseModel.ProvinceModel;
import com.hx.modao.util.XmlParserHandler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * Lets the user pick a city from assets/province_data.xml; the pick goes back as the "name" extra
 * (HomeFragment shows it as its title, request code 10020).
 */
public class Activity01 extends BaseActivity {

    ListView lv;
    /**
     * Backs the adapter, so a list position is also the index into this list.
     */
    ArrayList<String> mCities = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    public void initView() {
        super.initView();
        mTvTitle.setText("选择城市");
        lv = (ListView) findViewById(R.id.lv);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("name", mCities.get(position));
                // RESULT_OK and the name are set before finish, so the caller receives them in
                // onActivityResult.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        try {
            InputStream input = getAssets().open("province_data.xml");
            SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
            XmlParserHandler handler = new XmlParserHandler();
            parser.parse(input, handler);
            input.close();
            for (ProvinceModel province : handler.getDataList()) {
                for (CityModel city : province.getCityList()) {
                    mCities.add(city.getName());
                }
            }
        } catch (Throwable e) {
            // Any failure, such as a missing asset or bad XML, is only logged; the cities read so
            // far stay in the list, which may be empty.
            e.printStackTrace();
        }
        // lv is assigned in initView, so initView must run before initData.
        lv.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, mCities));
    }

    @Override
    protected void onNetErrorClick() {

    }
}
