/*
 * Wraps one asset name as a public field, with no other state.
 */
package com.welvavo.assetinvsearch.adapters;

/**
 * One asset name found by DatabaseHandler.searchById.
 */
public class MyObject {
    public String objectName;

    public MyObject(String objectName) {
        this.objectName = objectName;
    }
}
