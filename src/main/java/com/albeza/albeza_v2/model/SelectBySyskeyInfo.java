/*
 * Collects the criteria of one transaction search as seventeen strings, each set and read back
 * through snake_case getters and setters. A toString prints them all. Nothing is validated or
 * defaulted, so an unset criterion is simply null, and this class does not decide how a null or
 * empty criterion is treated.
 */
package com.albeza.albeza_v2.model;

import java.io.Serializable;

/**
 * 交易查询与交易回复条件查询的实体类
 */

public class SelectBySyskeyInfo implements Serializable {
    /**
     * Accessor names keep the underscores, e.g. getAgent_name, so bean tools see a property called
     * agent_name, matching the field name exactly.
     */
    private String agent_name;
    private String acq_merchant_no;
    private String order_no;
    private String acq_reference_no;
    private String trans_account_no;
    private String order_type_code;
    private String order_service_code;
    /**
     * reply_status, agent_issue_deal_status and trans_status are free text rather than enums, so
     * any code value can be stored.
     */
    private String reply_status;
    private String agent_issue_deal_status;
    /**
     * Holds any text; this class gives it no fixed set of values.
     */
    private String flag;
    private String pay_method;
    private String trans_status;
    /**
     * create_time_start and create_time_end form a range kept as two strings; no format is parsed
     * and start is not checked against end, so a reversed or half-filled range is stored as given.
     */
    private String create_time_start;
    private String create_time_end;
    /**
     * The reply end time range works the same way: two independent strings with no ordering or
     * format check.
     */
    private String reply_end_time_start;
    private String reply_end_time_end;
    private String agent_node;

    public String getAgent_name() {
        return agent_name;
    }

    public void setAgent_name(String agent_name) {
        this.agent_name = agent_name;
    }

    public String getAcq_merchant_no() {
        return acq_merchant_no;
    }

    public void setAcq_merchant_no(String acq_merchant_no) {
        this.acq_merchant_no = acq_merchant_no;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getAcq_reference_no() {
        return acq_reference_no;
    }

    public void setAcq_reference_no(String acq_reference_no) {
        this.acq_reference_no = acq_reference_no;
    }

    public String getTrans_account_no() {
        return trans_account_no;
    }

    public void setTrans_account_no(String trans_account_no) {
        this.trans_account_no = trans_account_no;
    }

    public String getOrder_type_code() {
        return order_type_code;
    }

    public void setOrder_type_code(String order_type_code) {
        this.order_type_code = order_type_code;
    }

    public String getOrder_service_code() {
        return order_service_code;
    }

    public void setOrder_service_code(String order_service_code) {
        this.order_service_code = order_service_code;
    }

    public String getReply_status() {
        return reply_status;
    }

    public void setReply_status(String reply_status) {
        this.reply_status = reply_status;
    }

    public String getAgent_issue_deal_status() {
        return agent_issue_deal_status;
    }

    public void setAgent_issue_deal_status(String agent_issue_deal_status) {
        this.agent_issue_deal_status = agent_issue_deal_status;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getPay_method() {
        return pay_method;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public String getTrans_status() {
        return trans_status;
    }

    public void setTrans_status(String trans_status) {
        this.trans_status = trans_status;
    }

    public String getCreate_time_start() {
        return create_time_start;
    }

    public void setCreate_time_start(String create_time_start) {
        this.create_time_start = create_time_start;
    }

    public String getCreate_time_end() {
        return create_time_end;
    }

    public void setCreate_time_end(String create_time_end) {
        this.create_time_end = create_time_end;
    }

    public String getReply_end_time_start() {
        return reply_end_time_start;
    }

    public void setReply_end_time_start(String reply_end_time_start) {
        this.reply_end_time_start = reply_end_time_start;
    }

    public String getReply_end_time_end() {
        return reply_end_time_end;
    }

    public void setReply_end_time_end(String reply_end_time_end) {
        this.reply_end_time_end = reply_end_time_end;
    }

    public String getAgent_node() {
        return agent_node;
    }

    public void setAgent_node(String agent_node) {
        this.agent_node = agent_node;
    }

    /**
     * Lists all seventeen fields in declaration order, each wrapped in single quotes, so an unset
     * field shows as 'null' and an empty one as '', which keeps the two apart in the printed text.
     */
    @Override
    public String toString() {
        return "SelectBySyskeyInfo{" +
                "agent_name='" + agent_name + '\'' +
                ", acq_merchant_no='" + acq_merchant_no + '\'' +
                ", order_no='" + order_no + '\'' +
                ", acq_reference_no='" + acq_reference_no + '\'' +
                ", trans_account_no='" + trans_account_no + '\'' +
                ", order_type_code='" + order_type_code + '\'' +
                ", order_service_code='" + order_service_code + '\'' +
                ", reply_status='" + reply_status + '\'' +
                ", agent_issue_deal_status='" + agent_issue_deal_status + '\'' +
                ", flag='" + flag + '\'' +
                ", pay_method='" + pay_method + '\'' +
                ", trans_status='" + trans_status + '\'' +
                ", create_time_start='" + create_time_start + '\'' +
                ", create_time_end='" + create_time_end + '\'' +
                ", reply_end_time_start='" + reply_end_time_start + '\'' +
                ", reply_end_time_end='" + reply_end_time_end + '\'' +
                ", agent_node='" + agent_node + '\'' +
                '}';
    }

}
