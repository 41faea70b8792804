/*
 * Holds one transaction's amount, phone, time, income and state as five strings, filled through
 * setters, with a toString for display. Unlike several of the models above it is not Serializable,
 * and every field starts null.
 */
package com.albeza.albeza_v2.model;

public class TransactionInfo {
    /**
     * Amount and income are kept as text, so no rounding or currency handling happens here;
     * "12.50" stays "12.50".
     */
    private String transactionAmount;
    private String transactionPhone;
    private String transactionTime;
    private String transactionInCome;
    private String transactionState;

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public String getTransactionPhone() {
        return transactionPhone;
    }

    public void setTransactionPhone(String transactionPhone) {
        this.transactionPhone = transactionPhone;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    public String getTransactionInCome() {
        return transactionInCome;
    }

    public void setTransactionInCome(String transactionInCome) {
        this.transactionInCome = transactionInCome;
    }

    public String getTransactionState() {
        return transactionState;
    }

    public void setTransactionState(String transactionState) {
        this.transactionState = transactionState;
    }

    /**
     * Concatenates the five fields in declaration order, each value in single quotes, so a null
     * field prints as 'null'.
     */
    @Override
    public String toString() {
        return "TransactionInfo{" +
                "transactionAmount='" + transactionAmount + '\'' +
                ", transactionPhone='" + transactionPhone + '\'' +
                ", transactionTime='" + transactionTime + '\'' +
                ", transactionInCome='" + transactionInCome + '\'' +
                ", transactionState='" + transactionState + '\'' +
                '}';
    }
}
