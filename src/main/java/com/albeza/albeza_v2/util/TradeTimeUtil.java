package com.albeza.albeza_v2.util;

import com.albeza.albeza_v2.model.QueryResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TradeTimeUtil {

    public static boolean hasUnorderedTradeTime(List<QueryResult> resultList){
        boolean isTrue = false;
        // The pattern is parsed exactly as written. Each item's time is compared with itself, so
        // isTrue stays false unless parsing throws, and then false is returned.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-mm-dd HH:mm:ss", Locale.CHINA);
        try {
            if(resultList != null && resultList.size() > 0 ){
                for(int i=0;i<resultList.size();i++){
                    QueryResult item = resultList.get(i);
                    Date preDate = sdf.parse(item.getTradeTime());
                    Date nextDate = sdf.parse(item.getTradeTime());
                    isTrue = preDate.getTime() > nextDate.getTime() ? true : isTrue;

                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return isTrue;
    }
}
