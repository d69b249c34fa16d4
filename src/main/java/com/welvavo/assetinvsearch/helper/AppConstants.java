/*
 * Shared string constants: dashboard tile labels, which AssetUtils uses as tile text, plus
 * asset-related key and value strings used elsewhere in the app.
 */
package com.welvavo.assetinvsearch.helper;

public class AppConstants {

    public static String SEARCH="30361F4B3802";

    public static final String DASHBOARD_MENU_SYNC = "Import Master";
    public static final String DASHBOARD_MENU_MAPPING = "Write";

    public static final String DASHBOARD_MENU_INVENTORY = "Inventory";
    public static final String DASHBOARD_MENU_ROOMCHECKOUT = "Room Check Out";
    public static final String DASHBOARD_MENU_CHECKOUT = "Check Out";
    public static final String DASHBOARD_MENU_CHECKIN = "Check In";
    public static final String DASHBOARD_MENU_SEARCH = "Search";
    public static final String DASHBOARD_MENU_DELETE = "Delete";

    public static final String ASSET_TYPE_SPLIT_DATA = "PSLLAB";
    public static final String ASSET_ID = "assetID";
    public static final String ASSET_COUNT = "tagCount";
    public static final String ASSET_NAME = "assetName";
    /**
     * EPC_HEADER and UNKNOWN_ASSET are not final, so any code can reassign them at runtime and
     * every later reader sees the new value.
     */
    public static  String EPC_HEADER = "ABCD";
    public static  String UNKNOWN_ASSET = "UNKNOWN";
    public static final String ASSET_TAG_ID = "assetTagId";

}
