/*
 * Holds one reply record as text fields plus a list of picture beans. It is built either blank or
 * from a Protos.Detail message. The message constructor copies each message field into a
 * differently named field here, and turns each tag of the message into a PicsListBean in order.
 * The no-argument constructor runs the same code with null, so both paths start from defined
 * values.
 */
package com.albeza.albeza_v2.model;

import cn.alrevo.rpc.Protos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReplyRecordInfo implements Serializable  {
    private String replyResult;
    private String agentName;
    private String scardholderName;
    private String scardholderPhone;
    private String agentRealName;
    private String city;
    private String address;
    private String agentPhone;
    private String replyRemarks;
    private String replyTime;
    private List<PicsListBean> picsLists;
    /**
     * Copied from the notes field of the message; an empty string when the record is built without
     * a message.
     */
    private String reply_result_value;

    public String getReply_result_value() {
        return reply_result_value;
    }

    public void setReply_result_value(String reply_result_value) {
        this.reply_result_value = reply_result_value;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list alter
     * this record.
     */
    public List<PicsListBean> getPicsLists() {
        return picsLists;
    }

    /**
     * Stores the given list as is; null is accepted and will then be what getPicsLists returns.
     */
    public void setPicsLists(List<PicsListBean> picsLists) {
        this.picsLists = picsLists;
    }

    /**
     * Delegates to the message constructor with null, so a blank instance has empty strings and an
     * empty mutable list instead of nulls.
     */
    public ReplyRecordInfo(){
        this(null);
    }

    public ReplyRecordInfo(Protos.Detail msgList) {
        // Null branch: every text field becomes "" and the picture list a new empty ArrayList, so
        // getters on a blank record return no nulls until a setter stores one.
        if (msgList == null) {
            this.replyResult = "";
            this.agentName = "";
            this.scardholderName = "";
            this.scardholderPhone = "";
            this.agentRealName = "";
            this.city = "";
            this.address = "";
            this.agentPhone = "";
            this.replyRemarks = "";
            this.replyTime = "";
            this.picsLists = new ArrayList<>();
            this.reply_result_value = "";
        } else {
            // Message fields land under other names: id to replyResult, title to agentName,
            // address to scardholderName, phone to scardholderPhone, email to agentRealName,
            // website to city, region to address, city to agentPhone, street to replyRemarks and
            // postcode to replyTime.
            this.replyResult = msgList.id;
            this.agentName = msgList.title;
            this.scardholderName = msgList.address;
            this.scardholderPhone = msgList.phone;
            this.agentRealName = msgList.email;
            this.city = msgList.website;
            this.address = msgList.region;
            this.agentPhone = msgList.city;
            this.replyRemarks = msgList.street;
            this.replyTime = msgList.postcode;
            // A fresh list is built for each record, then one PicsListBean per tag is appended in
            // tag order; for example, three tags yield three beans in the same order, and an empty
            // tag array yields an empty list.
            this.picsLists = new ArrayList<>();
            List<Protos.Tag> list = Arrays.asList(msgList.tags);
            for (Protos.Tag pic : list) {
                PicsListBean picsListBean = new PicsListBean(pic);
                this.picsLists.add(picsListBean);
            }
            this.reply_result_value = msgList.notes;
        }
    }


    public String getReplyResult() {
        return replyResult;
    }

    public void setReplyResult(String replyResult) {
        this.replyResult = replyResult;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getScardholderName() {
        return scardholderName;
    }

    public void setScardholderName(String scardholderName) {
        this.scardholderName = scardholderName;
    }

    public String getScardholderPhone() {
        return scardholderPhone;
    }

    public void setScardholderPhone(String scardholderPhone) {
        this.scardholderPhone = scardholderPhone;
    }

    public String getAgentRealName() {
        return agentRealName;
    }

    public void setAgentRealName(String agentRealName) {
        this.agentRealName = agentRealName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAgentPhone() {
        return agentPhone;
    }

    public void setAgentPhone(String agentPhone) {
        this.agentPhone = agentPhone;
    }

    public String getReplyRemarks() {
        return replyRemarks;
    }

    public void setReplyRemarks(String replyRemarks) {
        this.replyRemarks = replyRemarks;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }



}
