/*
 * Shows a three-wheel province, city and county picker filled from the bundled city.json asset.
 * The constructor parses all three levels with AddressParser, then filterAddresses narrows them to
 * the provinces and cities named in preferences, unless the "add_all" setting is "all" or there is
 * no network. onFinishInflate then fills the wheels and chains them: picking a province reloads
 * the city and county wheels, and picking a city reloads the county wheel. Every accepted pick
 * posts MSG_SELECTED to messageHandler, which notifies the SelectingListener. The getters read the
 * wheels' current text, so they need onFinishInflate to have run first.
 */
package com.albeza.albeza_v2.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.albeza.albeza_v2.model.Cityinfo;
import com.albeza.albeza_v2.util.CityDataHelper;
import com.albeza.albeza_v2.util.FileUtil;
import com.albeza.albeza_v2.util.NetworkUtil;
import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.util.Logger;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 城市选择自定义View
 */
public class CityPicker extends LinearLayout {

    private CityDataHelper dataHelper;
    private Context context;

    /**
     * Each index starts at -1, so the first onSelected of a wheel always counts as a change, even
     * for row 0.
     */
    private int provinceIndex = -1;
    private int cityIndex = -1;
    private int countyIndex = -1;
    private String selectedCityText;
    private String countyCode;
    private static final int MSG_SELECTED = 1;
    private ScrollerNumberPicker provincePicker, cityPicker, countyPicker;

    /**
     * 省、市、县数据
     */
    private List<Cityinfo> provinces = new ArrayList<Cityinfo>();//本地解析的省数据
    private List<Cityinfo> selectableProvinces = new ArrayList<Cityinfo>();//本地解析的能选的省数据
    /**
     * cityMap and selectedCityMap are keyed by province id, and countyMap and selectedCountyMap by
     * city id. The selected maps are what the wheels actually show.
     */
    private HashMap<String, List<Cityinfo>> cityMap = new HashMap<String, List<Cityinfo>>();//本地解析有所的市数据
    private HashMap<String, List<Cityinfo>> selectedCityMap = new HashMap<String, List<Cityinfo>>();//本地解析的能选择的市数据
    private HashMap<String, List<Cityinfo>> countyMap = new HashMap<String, List<Cityinfo>>();//本地解析有所的县数据
    private HashMap<String, List<Cityinfo>> selectedCountyMap = new HashMap<String, List<Cityinfo>>();//本地解析的能选择的县数据
    private boolean countyVisible = true;

    /**
     * The listener is not called directly from onSelected. A message is queued on the looper of
     * the thread that created this view, so onSelecting(true) runs after the wheel callback
     * returns.
     */
    Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SELECTED:
                    if (selectingListener != null) {
                        selectingListener.onSelecting(true);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Data is parsed here, before inflation, because onFinishInflate reads selectableProvinces and
     * the selected maps to fill the wheels.
     */
    public CityPicker(Context context) {
        super(context);
        this.context = context;
        getaddressinfo();
    }

    public CityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        getaddressinfo();
    }

    /**
     * 获取所有地址信息（包括省、市、县）
     */
    private void getaddressinfo() {
        //解析本地基础数据
        AddressParser addressParser = new AddressParser();
        // One AddressParser reads the same JSON string under three keys. Its provinceCodes and
        // cityNames lists therefore build up across all three calls.
        String input = FileUtil.readAssetAsString(context, "city.json");
        provinces = addressParser.parseProvinces(input, "area0");
        cityMap = addressParser.parseCityMap(input, "area1");
        countyMap = addressParser.parseCityMap(input, "area2");
        filterAddresses();
    }

    /**
     * 筛选地址（各级地址用逗号分开逗号）
     *
     */
    private void filterAddresses() {
        String city = PreferenceUtil.getString("add_ci_ty");
        String province = PreferenceUtil.getString("add_province");
        String all = PreferenceUtil.getString("add_all");
        boolean isNetworkAvailable = NetworkUtil.isNetworkAvailable(context);
        // Example: with "add_all" set to "all", or with no network, every province, city and
        // county is selectable and the configured lists are ignored.
        if(TextUtils.equals(all, "all") || !isNetworkAvailable) {//配置为all或者没有网络
            selectableProvinces.addAll(provinces);
            selectedCityMap.putAll(cityMap);
            selectedCountyMap.putAll(countyMap);
        } else {//按配置的地址筛选
            String[] provices = new String[]{};
            String[] cities = new String[]{};
            if (!TextUtils.isEmpty(province)) {
                provices = province.split(",");
            }
            if (!TextUtils.isEmpty(city)) {
                cities = city.split(",");
            }

            // Each configured city name is matched exactly against every province's city list. The
            // search stops at the first match, so a name found under two provinces is kept only
            // under the first one the HashMap iteration reaches.
            for (int i = 0, len1 = cities.length; i < len1; i++) {
                boolean flag = false;
                for (Map.Entry<String, List<Cityinfo>> entry : cityMap.entrySet()) {//遍历所有的市的map
                    List<Cityinfo> citys = entry.getValue();
                    for (int j = 0, len2 = citys.size(); j < len2; j++) {  //遍历该省中所有的市
                        if (citys.get(j).getCity_name().equals(cities[i])) {
                            // The matched city is copied into a new Cityinfo (name and id only)
                            // and grouped under its province key in selectedCityMap.
                            if (selectedCityMap.containsKey(entry.getKey())) { //该市所属的省已经在能选择的集合中
                                Cityinfo cityinfo = new Cityinfo();
                                cityinfo.setCity_name(citys.get(j).getCity_name());
                                cityinfo.setId(citys.get(j).getId());
                                selectedCityMap.get(entry.getKey()).add(cityinfo);
                            } else {//该市所属的省不在能选择的集合中
                                List<Cityinfo> selectedCitys = new ArrayList<>();
                                Cityinfo cityinfo = new Cityinfo();
                                cityinfo.setCity_name(citys.get(j).getCity_name());
                                cityinfo.setId(citys.get(j).getId());
                                selectedCitys.add(cityinfo);
                                selectedCityMap.put(entry.getKey(), selectedCitys);
                            }
                            flag = true;
                            break;
                        }
                    }
                    if (flag)
                        break;
                }
            }
            //遍历配置的省，只保留有可选市的省
            for (int i = 0, len1 = provices.length; i < len1; i++) {
                // Provinces match by substring (contains), not equality. Only the first province
                // whose name contains the configured text is checked, and the loop breaks there
                // whether or not that province is kept.
                for (int j = 0, len2 = provinces.size(); j < len2; j++) {
                    if (provinces.get(j).getCity_name().contains(provices[i])) {
                        // A configured province is kept only if at least one configured city
                        // matched under it. Cities whose province was not configured stay in
                        // selectedCityMap but cannot be reached from the province wheel.
                        if (selectedCityMap.containsKey(provinces.get(j).getId())) {
                            Cityinfo cityinfo = new Cityinfo();
                            cityinfo.setCity_name(provinces.get(j).getCity_name());
                            cityinfo.setId(provinces.get(j).getId());
                            selectableProvinces.add(cityinfo);
                        }
                        break;
                    }
                }
            }

            //遍历已经筛选出来的市，填充对应的县
            for (Map.Entry<String, List<Cityinfo>> entry : selectedCityMap.entrySet()) {
                // Each selected city's county list is put into selectedCountyMap as the same list
                // object held in countyMap.
                List<Cityinfo> citys = entry.getValue();
                for (int i = 0, len = citys.size(); i < len; i++) {
                    if (countyMap.containsKey(citys.get(i).getId()))
                        selectedCountyMap.put(citys.get(i).getId(), countyMap.get(citys.get(i).getId()));
                }
            }

            //没有筛选出任何可选的省时，直接使用全部数据
            if(selectableProvinces.size() == 0) {
                // Example: "add_province" is set but "add_ci_ty" is empty. No city matches, so
                // every province is dropped, and this fallback restores the full data set.
                selectableProvinces.addAll(provinces);
                selectedCityMap.putAll(cityMap);
                selectedCountyMap.putAll(countyMap);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs when the view is inflated from XML. The wheels are looked up and
        // wired only here.
        LayoutInflater.from(getContext()).inflate(R.layout.city_picker, this, true);
        dataHelper = CityDataHelper.getInstance();
        provincePicker = (ScrollerNumberPicker) findViewById(R.id.province);
        cityPicker = (ScrollerNumberPicker) findViewById(R.id.city);
        countyPicker = (ScrollerNumberPicker) findViewById(R.id.couny);
        // The initial fill shows province row 0, then the cities under the helper's first province
        // code, then the counties under its first city code.
        provincePicker.setData(dataHelper.getProvinceList(selectableProvinces));
        provincePicker.setDefault(0);
        cityPicker.setData(dataHelper.getCityList(selectedCityMap, dataHelper.getProvinceCodes().get(0)));
        cityPicker.setDefault(0);
        countyPicker.setData(dataHelper.getCountyList(selectedCountyMap, dataHelper.getCityCodes().get(0)));
        countyPicker.setDefault(0);
        provincePicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void onSelected(int id, String text) {
                Logger.debug("provincePicker onSelected : id-->" + id + " text----->" + text);
                // Empty text is ignored, so no indexes change and no message is sent.
                if (!text.equals("") && text != null) {
                    // Cities and counties reload only when the province row actually changes.
                    // Selecting the same row again just notifies the listener.
                    if (provinceIndex != id) {
                        Logger.debug("endselect");
                        cityPicker.setData(dataHelper.getCityList(selectedCityMap,
                                dataHelper.getProvinceCodes().get(id)));
                        cityPicker.setDefault(0);
                        // If the new province has no city codes, the county wheel is given a null
                        // city code, and countyCode becomes null when there are no county codes.
                        countyPicker.setData(dataHelper.getCountyList(selectedCountyMap,
                                dataHelper.getCityCodes().size() > 0 ? dataHelper.getCityCodes().get(0) : null));
                        countyPicker.setDefault(0);
                        cityIndex = 0;
                        countyIndex = 0;
                        countyCode = dataHelper.getCountyCodes().size() > 0 ? dataHelper.getCountyCodes().get(0) : null;
                        int lastIndex = Integer.valueOf(provincePicker.getListSize());
                        if (id > lastIndex) {
                            provincePicker.setDefault(lastIndex - 1);
                        }
                    }
                    // The index is stored and the message is sent on every non-empty pick, whether
                    // or not the row changed.
                    provinceIndex = id;
                    Message message = new Message();
                    message.what = MSG_SELECTED;
                    messageHandler.sendMessage(message);

                }
            }
            @Override
            public void onScrolling(int id, String text) {
            }
        });
        cityPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void onSelected(int id, String text) {
                Logger.debug("cityPicker onSelected : id-->" + id + " text----->" + text);
                if (!text.equals("") && text != null) {
                    if (cityIndex != id) {
                        // A new city row reloads counties from the helper's city code at that row
                        // and resets the county selection to row 0.
                        countyPicker.setData(dataHelper.getCountyList(selectedCountyMap, dataHelper.getCityCodes().get(id)));
                        countyPicker.setDefault(0);
                        countyIndex = 0;
                        countyCode = dataHelper.getCountyCodes().size() > 0 ? dataHelper.getCountyCodes().get(0) : null;
                        int lastIndex = Integer.valueOf(cityPicker.getListSize());
                        if (id > lastIndex) {
                            cityPicker.setDefault(lastIndex - 1);
                        }
                    }

                    cityIndex = id;
                    Message message = new Message();
                    message.what = MSG_SELECTED;
                    messageHandler.sendMessage(message);
                }
            }

            @Override
            public void onScrolling(int id, String text) {
            }
        });
        countyPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void onSelected(int id, String text) {
                Logger.debug("counyPicker onSelected : id-->" + id + " text----->" + text);
                if (!text.equals("") && text != null) {
                    if (countyIndex != id) {
                        // countyCode stays null until the user picks a county or changes the
                        // province or city; such a change resets it to the first county's code.
                        countyCode = dataHelper.getCountyCodes().get(id);
                        int lastIndex = Integer.valueOf(countyPicker.getListSize());
                        if (id > lastIndex) {
                            countyPicker.setDefault(lastIndex - 1);
                        }
                    }

                    countyIndex = id;
                    Message message = new Message();
                    message.what = MSG_SELECTED;
                    messageHandler.sendMessage(message);
                }
            }

            @Override
            public void onScrolling(int id, String text) {

            }
        });

    }

    public interface SelectingListener {
        public void onSelecting(boolean isSelecting);
    }

    private SelectingListener selectingListener;

    public void setOnSelectingListener(SelectingListener selectingListener) {
        this.selectingListener = selectingListener;
    }

    /**
     * Returns the selected county's code. It is null until a county is picked or the province or
     * city changes.
     */
    public String getCity_code_string() {
        return countyCode;
    }

    /**
     * Parts are joined with "-", and city or county text of one character or less is left out.
     * Example: "P", "Cx", "Dy" gives "P-Cx-Dy", while "P", "Cx", "" gives "P-Cx".
     */
    public String getCity_string() {
        selectedCityText = provincePicker.getSelectedText();
        if (cityPicker.getSelectedText().length() > 1) {
            selectedCityText += "-" + cityPicker.getSelectedText();
        }
        if (countyPicker.getSelectedText().length() > 1) {
            selectedCityText += "-" + countyPicker.getSelectedText();
        }
        return selectedCityText;
    }


    /**
     * Falls back to the province text when the city text is one character or shorter.
     */
    public String getCitySelected() {
        return cityPicker.getSelectedText().length() > 1 ? cityPicker.getSelectedText() : provincePicker.getSelectedText();
    }

    public String getProvinceSelected() {
        return provincePicker.getSelectedText();
    }

    public String getCounySelected() {
        return countyPicker.getSelectedText();
    }


    /**
     * View.GONE removes the county wheel from layout, not just from sight. The wheels must already
     * be inflated when this is called.
     */
    public void setCountyVisible(boolean countyVisible) {
        this.countyVisible = countyVisible;
        if (this.countyVisible) {
            countyPicker.setVisibility(View.VISIBLE);
        } else {
            countyPicker.setVisibility(View.GONE);
        }
    }



    /**
     * 解析省市级数据类
     *
     */
    public static class AddressParser {

        /**
         * Both lists are public and grow with every parse call on the same parser instance.
         */
        public ArrayList<String> provinceCodes = new ArrayList<String>();
        public ArrayList<String> cityNames = new ArrayList<String>();

        /**
         * 解析省
         *
         * @param json    数据源
         * @param areaKey 省数据所在的key，如“area0”
         * @return 省列表
         */
        public  List<Cityinfo> parseProvinces(String json, String areaKey) {
            // Expects the root object to hold an object under areaKey that maps each province code
            // to its name string.
            List<Cityinfo> provinces = new ArrayList<Cityinfo>();
            JsonElement jsonElement = (new JsonParser()).parse(json);
            JsonObject root = jsonElement.getAsJsonObject();
            JsonObject areaJsonObject = root.getAsJsonObject(areaKey);
            Set<Map.Entry<String, JsonElement>> entrySet = areaJsonObject.entrySet();
            // The list follows the entry order Gson keeps for the object, so the province wheel
            // order matches the JSON order.
            for (Map.Entry<String, JsonElement> entry : entrySet) {
                Cityinfo cityinfo = new Cityinfo();
                cityinfo.setCity_name(entry.getValue().getAsString());
                cityinfo.setId(entry.getKey());
                provinceCodes.add(entry.getKey());
                provinces.add(cityinfo);
            }
            Logger.debug("province_list_code = " + provinceCodes);

            return provinces;
        }


        /**
         * 城市解析器
         *
         * @param json 数据源
         * @param area 怎样的城市（area1 代表城市 area2代表县）
         * @return 以上级编码为key的列表
         */
        public  HashMap<String, List<Cityinfo>> parseCityMap(String json, String area) {
            // Expects an object under area whose keys are parent codes and whose values are arrays
            // of two-element arrays of [code, name].
            HashMap<String, List<Cityinfo>> city_map = new HashMap<>();
            JsonElement jsonElement = (new JsonParser()).parse(json);
            JsonObject root = jsonElement.getAsJsonObject();
            JsonObject areaJsonObject = root.getAsJsonObject(area);
            Set<Map.Entry<String, JsonElement>> set = areaJsonObject.entrySet();

            for (Map.Entry<String, JsonElement> entry : set) {
                List<Cityinfo> cities = new ArrayList<Cityinfo>();
                JsonElement element = entry.getValue();
                JsonArray jsonArray = element.getAsJsonArray();
                for (int i = 0; i < jsonArray.size(); i++) {
                    Cityinfo cityinfo = new Cityinfo();
                    // Element 1 of each pair is the display name and element 0 is the id. The id
                    // is what links a city to its county list key.
                    cityinfo.setCity_name(jsonArray.get(i).getAsJsonArray().get(1).getAsString());
                    cityinfo.setId(jsonArray.get(i).getAsJsonArray().get(0).getAsString());
                    // cityNames collects names from every level parsed with this instance, so it
                    // mixes cities and counties.
                    cityNames.add(jsonArray.get(i).getAsJsonArray().get(1).getAsString());
                    cities.add(cityinfo);
                }
                city_map.put(entry.getKey(), cities);
            }

            Logger.debug("map  = " + city_map);
            return city_map;
        }




    }

}
