/*
 * A plain holder for one image compression job: source directory and file name, target directory
 * and file name, whether to keep the aspect ratio, and the output width and height. The directory
 * and file name are kept apart, so joining them is left to the caller. There are no checks, and
 * unset fields keep Java's defaults of null, false and 0.
 */
package com.system.po;

/**
 * 图片压缩实体
 * 
 */
public class ImageCompressPO {
    /**
     * 源图片目录
     */
    private String sourceFilePath;
    /**
     * 源图片文件名
     */
    private String sourceFileName;
    /**
     * 目标图片目录
     */
    private String targetFilePath;
    /**
     * 目标图片文件名
     */
    private String targetFileName;
    /**
     * 是否等比缩放
     */
    private boolean proportionZoom;
    /**
     * 输出图片宽度
     */
    private int imageWidth;
    /**
     * 输出图片高度
     */
    private int imageHight;

    public String getSourceFilePath() {
        return sourceFilePath;
    }

    public void setSourceFilePath(String sourceFilePath) {
        this.sourceFilePath = sourceFilePath;
    }

    public String getSourceFileName() {
        return sourceFileName;
    }

    public void setSourceFileName(String sourceFileName) {
        this.sourceFileName = sourceFileName;
    }

    public String getTargetFilePath() {
        return targetFilePath;
    }

    public void setTargetFilePath(String targetFilePath) {
        this.targetFilePath = targetFilePath;
    }

    public String getTargetFileName() {
        return targetFileName;
    }

    public void setTargetFileName(String targetFileName) {
        this.targetFileName = targetFileName;
    }

    /**
     * Because the getter starts with "is", JavaBeans names this boolean property proportionZoom.
     */
    public boolean isProportionZoom() {
        return proportionZoom;
    }

    public void setProportionZoom(boolean proportionZoom) {
        this.proportionZoom = proportionZoom;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    /**
     * The bean property takes its name from this getter and setter as imageHight. Anything that
     * binds by property name must use that spelling.
     */
    public int getImageHight() {
        return imageHight;
    }

    public void setImageHight(int imageHight) {
        this.imageHight = imageHight;
    }

}
