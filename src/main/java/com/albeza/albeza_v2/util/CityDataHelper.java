package com.albeza.albeza_v2.util;

import com.albeza.albeza_v2.model.Cityinfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The names that the area picker's wheels show, and the codes of the rows last handed out for each
 * wheel, by position.
 */
public class CityDataHelper {

    private static final CityDataHelper instance = new CityDataHelper();
    /**
     * Each list is cleared and refilled on every call for its wheel. A code's index therefore
     * matches the name's index in the last list handed out, and callers holding a list see it
     * change.
     */
    private final ArrayList<String> provinceCodes = new ArrayList<>(), cityCodes = new ArrayList<>(), countyCodes = new ArrayList<>();

    public static CityDataHelper getInstance() {
        return instance;
    }

    public ArrayList<String> getProvinceList(List<Cityinfo> provinces) {
        return names(provinces, provinceCodes);
    }

    /** The cities of the province with that code (none for a null code). */
    public ArrayList<String> getCityList(Map<String, List<Cityinfo>> cities, String provinceCode) {
        // A province code with no entry in the map also gives no cities and empties cityCodes.
        return names(cities.get(provinceCode), cityCodes);
    }

    public ArrayList<String> getCountyList(Map<String, List<Cityinfo>> counties, String cityCode) {
        return names(counties.get(cityCode), countyCodes);
    }

    private static ArrayList<String> names(List<Cityinfo> areas, ArrayList<String> codes) {
        ArrayList<String> names = new ArrayList<>();
        // Cleared even when areas is null, so codes never outlive the names they belong to.
        codes.clear();
        if (areas != null) {
            for (Cityinfo area : areas) {
                names.add(area.getCity_name());
                codes.add(area.getId());
            }
        }
        return names;
    }

    public ArrayList<String> getProvinceCodes() { return provinceCodes; }
    public ArrayList<String> getCityCodes() { return cityCodes; }
    public ArrayList<String> getCountyCodes() { return countyCodes; }
}
