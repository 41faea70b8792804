package com.albeza.albeza_v2.model;

/** A saved record, ordered by the time it was saved (RecordInfoComparator). */
public class RecordInfo {

    /**
     * There is no setter, so comparisons always see the value the object was built with.
     */
    private long saveTime;

    public long getSaveTime() { return saveTime; }
}
