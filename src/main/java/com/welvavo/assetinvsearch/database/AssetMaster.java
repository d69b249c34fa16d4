/*
 * Carries one asset between the screens and DatabaseHandler. The write screen fills id and name
 * for a master row, and all three fields for a mapping row.
 */
package com.welvavo.assetinvsearch.database;

/**
 * One asset row: its 8-digit id and name, and in the mapping table the EPC of its tag.
 */
public class AssetMaster {
    private String assetId;
    private String assetName;
    private String assetRfid;

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public String getAssetRfid() {
        return assetRfid;
    }

    public void setAssetRfid(String assetRfid) {
        this.assetRfid = assetRfid;
    }
}
