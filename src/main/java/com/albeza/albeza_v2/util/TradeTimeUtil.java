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
        // True when a trade comes before the one listed ahead of it; false too when a time does
        // not parse.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            if(resultList != null && resultList.size() > 0 ){
                for(int i=1;i<resultList.size();i++){
                    Date preDate = sdf.parse(resultList.get(i - 1).getTradeTime());
                    Date nextDate = sdf.parse(resultList.get(i).getTradeTime());
                    isTrue = preDate.getTime() > nextDate.getTime() ? true : isTrue;

                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return isTrue;
    }
}
