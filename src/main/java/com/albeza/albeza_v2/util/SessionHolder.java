/*
 * Keeps shared in-memory state in one process-wide instance: a map of MccType lists by string key,
 * four strings set in pairs, and an array of MerAddProto.Detail items. Each field starts null and
 * changes only through its setter, which stores the given reference as it is.
 */
package com.albeza.albeza_v2.util;

import cn.alrevo.rpc.MerAddProto;
import com.albeza.albeza_v2.model.MccType;

import java.util.List;
import java.util.Map;

public class SessionHolder {

	private static SessionHolder instance;
	
	private Map<String, List<MccType>> mccTypeMap;
	private String firstValue;
	private String secondValue;
	private String thirdValue;
	private String fourthValue;
	private MerAddProto.Detail[] items;
	
	public static SessionHolder getInstance(){
		// Checks once without the lock and again inside it, so only the first callers pay for
		// synchronization.
		if(instance==null){
			synchronized (SessionHolder.class) {
				if(instance==null){
					instance = new SessionHolder();
				}
			}
		}
		return instance;
	}

	public Map<String, List<MccType>> getMccTypeMap() {
		return mccTypeMap;
	}

	public void setMccTypeMap(Map<String, List<MccType>> mccTypeMap) {
		this.mccTypeMap = mccTypeMap;
	}

	public String getFirstValue() {
		return firstValue;
	}

	/**
	 * The first and second values are always replaced together, so neither can be set alone; the
	 * third and fourth work the same way.
	 */
	public void setFirstAndSecondValues(String firstValue, String secondValue) {
		this.firstValue = firstValue;
		this.secondValue = secondValue;
	}

	public String getSecondValue() {
		return secondValue;
	}

	public void setThirdAndFourthValues(String thirdValue, String fourthValue) {
		this.thirdValue = thirdValue;
		this.fourthValue = fourthValue;
	}

	public String getThirdValue() {
		return thirdValue;
	}

	public String getFourthValue() {
		return fourthValue;
	}

	public MerAddProto.Detail[] getItems() {
		return items;
	}

	public void setItems(MerAddProto.Detail[] items) {
		this.items = items;
	}
}
