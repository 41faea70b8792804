package com.albeza.albeza_v2.model;

/** One label/content line of a trade's details. */
public class TradeInfo {

    /**
     * Both are display text, and either is null until set.
     */
    private String label, content;

    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
