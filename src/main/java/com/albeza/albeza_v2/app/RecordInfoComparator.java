/*
 * Sorts RecordInfo objects newest first, meaning the largest save time comes first.
 */
package com.albeza.albeza_v2.app;

import com.albeza.albeza_v2.model.RecordInfo;

import java.util.Comparator;

public class RecordInfoComparator implements Comparator {

	@Override
	public int compare(Object arg0, Object arg1) {
		RecordInfo recordInfo0 = (RecordInfo) arg0;
		RecordInfo recordInfo1 = (RecordInfo) arg1;
		return compareBySaveTime(recordInfo0, recordInfo1);
	}

	public int compareBySaveTime(RecordInfo recordInfo0,
			RecordInfo recordInfo1) {

		// Negating both values reverses the order. For save times 5 and 3 the call compares -5
		// with -3, which is negative, so 5 sorts first.
		return Double.compare(-recordInfo0.getSaveTime(),-recordInfo1.getSaveTime());
	}
}
