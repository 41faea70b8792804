package com.albeza.albeza_v2.model;

/** One document photo of the merchant application (PreferenceUtil "PaperFile"): its item id, the photo taken and its tip. */
public class PaperFile {

    /**
     * fileName, tipName and tipImage are given at construction. filePath stays null until a photo
     * is taken and set.
     */
    private String fileName, filePath, tipName;
    private int tipImage;

    public PaperFile(String fileName, String tipName, int tipImage) {
        this.fileName = fileName;
        this.tipName = tipName;
        this.tipImage = tipImage;
    }

    public String getFileName() { return fileName; }
    public String getFilePath() { return filePath; }
    /**
     * This is the only setter, so filePath is the only field that changes after construction.
     */
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getTipName() { return tipName; }
    public int getTipImage() { return tipImage; }
}
