/*
 * Plain holder of a tile's label and image, read by the dashboard adapter at bind time.
 */
package com.welvavo.assetinvsearch.adapters;

/**
 * One dashboard tile: its label and its drawable id.
 */
public class DashboardModel {
    private String textname;
    /**
     * A drawable resource id, passed to setImageResource.
     */
    private int imagename;

    public String getTextname() {
        return textname;
    }

    public void setTextname(String textname) {
        this.textname = textname;
    }

    public int getImagename() {
        return imagename;
    }

    public void setImagename(int imagename) {
        this.imagename = imagename;
    }
}
