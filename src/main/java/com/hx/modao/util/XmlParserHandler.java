/*
 * A SAX handler that builds the province, city and district tree as start tags arrive. It keeps
 * the latest province and city as the parents for the children that follow. Only start tags are
 * handled; text and end tags fall through to DefaultHandler's no-op methods.
 */
package com.hx.modao.util;

import com.hx.modao.model.BaseModel.CityModel;
import com.hx.modao.model.BaseModel.DistrictModel;
import com.hx.modao.model.BaseModel.ProvinceModel;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads province_data.xml: &lt;root&gt;&lt;province name&gt;&lt;city name&gt;&lt;district name zipcode/&gt;
 * into provinces holding their cities holding their districts, in file order.
 */
public class XmlParserHandler extends DefaultHandler {
    private List<ProvinceModel> mProvinceList = new ArrayList<>();
    /**
     * Most recent province; a city element that comes before any province would find this null.
     */
    private ProvinceModel mProvince;
    /**
     * Most recent city; each district is added to it, so a district must follow its city in the
     * file.
     */
    private CityModel mCity;

    public List<ProvinceModel> getDataList() {
        return mProvinceList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if ("province".equals(qName)) {
            mProvince = new ProvinceModel();
            // A missing attribute gives a null name.
            mProvince.setName(attributes.getValue("name"));
            mProvince.setCityList(new ArrayList<CityModel>());
            mProvinceList.add(mProvince);
        } else if ("city".equals(qName)) {
            mCity = new CityModel();
            mCity.setName(attributes.getValue("name"));
            mCity.setDistrictList(new ArrayList<DistrictModel>());
            mProvince.getCityList().add(mCity);
        } else if ("district".equals(qName)) {
            DistrictModel district = new DistrictModel();
            district.setName(attributes.getValue("name"));
            district.setZipcode(attributes.getValue("zipcode"));
            mCity.getDistrictList().add(district);
        }
    }
}
