/*
 * Stores assets in a local SQLite database using two tables: a master table mapping asset ids to
 * names, and a mapping table linking RFID tags to an asset id and name. Callers bulk-load each
 * table with a transactional INSERT OR REPLACE, clear it with a delete, then query it by id, name
 * or RFID, or count it. Lookups that find nothing return AppConstants.UNKNOWN_ASSET rather than
 * null. Many methods close the database handle they opened, so each call reopens it through the
 * helper.
 */
package com.welvavo.assetinvsearch.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.welvavo.assetinvsearch.adapters.MyObject;
import com.welvavo.assetinvsearch.helper.AppConstants;
import com.welvavo.assetinvsearch.helper.AssetUtils;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {
    /**
     * Raising this value makes the helper call onUpgrade on existing installs, which drops and
     * recreates both tables, so all stored assets and mappings are lost.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "INV_SEARCH_DEMO-DB";
    private static final String TABLE_ASSET_MASTER = "Asset_Master_Table";
    private static final String TABLE_ASSET_MAPPING = "Asset_Mapping_Table";
    private static final String K_ASSET_ID = "K_ASSET_ID";
    private static final String K_ASSET_NAME = "K_ASSET_NAME";
    private static final String K_ASSET_RFID = "K_ASSET_RFID";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The UNIQUE constraint on the id is what lets the INSERT OR REPLACE in the store methods
        // overwrite an existing row with the same id instead of failing.
        String CREATE_TABLE1 = "CREATE TABLE " + TABLE_ASSET_MASTER + "(" + K_ASSET_ID + " TEXT UNIQUE," + K_ASSET_NAME + " TEXT"+")";
        db.execSQL(CREATE_TABLE1);

        // Here the RFID is UNIQUE, not the asset id, so one asset id may be linked to several tags
        // while each tag maps to at most one row.
        String CREATE_TABLE2 = "CREATE TABLE " + TABLE_ASSET_MAPPING + "(" + K_ASSET_RFID + " TEXT UNIQUE," + K_ASSET_ID + " TEXT "+","+ K_ASSET_NAME + " TEXT"+")";
        db.execSQL(CREATE_TABLE2);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ASSET_MASTER);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ASSET_MAPPING);

        // Rebuilds both tables empty with the current schema after the drops.
        onCreate(db);
    }

    /**
     * Returns up to five assets whose name contains searchString and whose id equals assetId
     * exactly. For example, searchString "mp" and id "7" matches a row named "Pump" with id "7".
     */
    public MyObject[] searchById(String searchString,String assetId) {
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT * FROM ").append(TABLE_ASSET_MASTER).append(" WHERE ").append(K_ASSET_NAME)
        .append(" LIKE ?");
        builder.append(" AND ");
        builder.append(K_ASSET_ID);
        builder.append(" = ?");
        // LIMIT 0,5 means offset 0 and at most 5 rows, so the result array never holds more than
        // five entries.
        builder.append(" LIMIT 0,5");
        String query = builder.toString();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{"%" + searchString + "%", String.valueOf(assetId)});
        // The array is sized from the cursor count before iteration, so it has one slot per
        // matched row and is empty when nothing matches.
        MyObject[] ret = new MyObject[cursor.getCount()];
        if (cursor.moveToFirst()) {
            int index = 0;
            do {
                String objectName = cursor.getString(cursor.getColumnIndex(K_ASSET_NAME));
                Log.e("DBNAME","objectName: "+objectName);
                ret[index++] = new MyObject(objectName);

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return ret;
    }

    public void deleteAssetMaster() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_ASSET_MASTER, null, null);
        db.close();
    }

    /**
     * Ignores the ids carried by the objects and numbers rows by list position instead. It does
     * not clear the table first, so rows whose generated id is not reused stay in place.
     */
    public void storeAssetMaster(List<AssetMaster> objectList) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransactionNonExclusive();
        final String sql = "INSERT OR REPLACE INTO " + TABLE_ASSET_MASTER + " ("+ K_ASSET_ID+","+K_ASSET_NAME+") VALUES (? ,?)";
        final SQLiteStatement statement = db.compileStatement(sql);
        try {
            for (int i = 0; i < objectList.size(); i++) {

                // Position i becomes id i+1 before formatting, so a three-item list produces ids
                // from "1", "2" and "3"; reloading a list replaces the rows at those ids.
                statement.bindString(1, AssetUtils.get8DigitAssetId(String.valueOf(i+1)));
                statement.bindString(2, objectList.get(i).getAssetName());
                statement.execute();
                statement.clearBindings();
            }
            // Marked successful only after every row has been executed, so one failing insert
            // leaves the whole batch uncommitted.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("MASTERSTOREEXC",""+e.getMessage());
            // The exception is logged and rethrown, so callers still see the failure; the finally
            // block then ends the transaction without the success mark, rolling it back.
            throw e;
        } finally {
            if (db != null) {
                db.endTransaction();
            }

        }
    }

    /**
     * Same transactional bulk insert as storeAssetMaster, but it keeps each object's own asset id,
     * so a list entry with an existing id replaces that row.
     */
    public void storeAssetMasterNew(List<AssetMaster> objectList) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransactionNonExclusive();
        final String sql = "INSERT OR REPLACE INTO " + TABLE_ASSET_MASTER + " ("+ K_ASSET_ID+","+K_ASSET_NAME+") VALUES (? ,?)";
        final SQLiteStatement statement = db.compileStatement(sql);
        try {
            for (int i = 0; i < objectList.size(); i++) {

                statement.bindString(1, objectList.get(i).getAssetId());
                statement.bindString(2, objectList.get(i).getAssetName());
                statement.execute();
                statement.clearBindings();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("MASTERSTOREEXC",""+e.getMessage());
            throw e;
        } finally {
            if (db != null) {
                db.endTransaction();
            }

        }
    }

    public int getAssetMasterCount() {
        int idnCount = 0;
        SQLiteDatabase db = getWritableDatabase();
        // An aggregate without GROUP BY yields exactly one row, so the loop runs once and the
        // total is the count in column 1; an empty table gives a single row with count 0.
        String query ="SELECT  "+K_ASSET_ID+", count(*) "+" FROM " + TABLE_ASSET_MASTER;
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {

            do {
                idnCount += cursor.getInt(1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return idnCount;
    }

    public int getAssetMaxID() {
        int idnCount = 0;
        SQLiteDatabase db = getWritableDatabase();
        // Casting to an integer makes MAX compare numerically rather than as text, so "00000012"
        // counts as 12 and beats "9". On an empty table MAX yields a single NULL row.
        String query ="SELECT  MAX(CAST("+K_ASSET_ID+" AS INT)) FROM " + TABLE_ASSET_MASTER;
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {

            do {
                idnCount += cursor.getInt(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return idnCount;
    }

    /**
     * Checks for an exact, case-sensitive name match; any matching row at all returns true.
     */
    public boolean isAssetAlreadyPresent(String assetName){
        SQLiteDatabase db = this.getWritableDatabase();
        String[] columns = {K_ASSET_NAME};
        String selection = K_ASSET_NAME + "=?";
        Cursor cursor = db.query(TABLE_ASSET_MASTER, columns, selection, new String[]{String.valueOf(assetName)}, null, null, null);
        int cursorCount = cursor.getCount();
        if (cursorCount > 0) {
            cursor.close();
            db.close();
            return true;
        } else {
            cursor.close();
            db.close();
            return false;
        }
    }

    /**
     * Returns the name of the first row with this id, or UNKNOWN_ASSET when no row matches or
     * reading fails. The finally block closes the cursor on every return path.
     */
    public String getAssetNameByAssetId(String assetId) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_ASSET_MASTER, new String[]{K_ASSET_NAME}, K_ASSET_ID + "=?", new String[]{String.valueOf(assetId)}, null, null, null);
        System.out.println("Cursor"+cursor.getCount());

        try{
        if (cursor != null&&cursor.getCount()!=0) {
            if(cursor.getCount()>0) {
                cursor.moveToFirst();
                return cursor.getString(cursor.getColumnIndex(K_ASSET_NAME));
            }
            else{
                return AppConstants.UNKNOWN_ASSET;
            }
        }
        else{
    return AppConstants.UNKNOWN_ASSET;

        }
        }
        catch (Exception e){
            Log.e("EXCCCCC",""+e.getMessage());
            return AppConstants.UNKNOWN_ASSET;
        }
        finally{
            cursor.close();
        }
    }

    /**
     * Reverse lookup of getAssetNameByAssetId; if several rows share the name, the first row the
     * cursor returns decides the id.
     */
    public String getAssetIdByAssetName(String assetName) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_ASSET_MASTER, new String[]{K_ASSET_ID}, K_ASSET_NAME + "=?", new String[]{String.valueOf(assetName)}, null, null, null);
        System.out.println("Cursor"+cursor.getCount());

        try{
            if (cursor != null&&cursor.getCount()!=0) {
                if(cursor.getCount()>0) {
                    cursor.moveToFirst();
                    return cursor.getString(cursor.getColumnIndex(K_ASSET_ID));
                }
                else{
                    return AppConstants.UNKNOWN_ASSET;
                }
            }
            else{
                return AppConstants.UNKNOWN_ASSET;

            }
        }
        catch (Exception e){
            Log.e("EXCCCCC1",""+e.getMessage());
            return AppConstants.UNKNOWN_ASSET;
        }
        finally{
            cursor.close();
        }
    }

 public ArrayList<String> getAllAssetNamesForSearchSpinner() {
     // Builds one combined string per master row in cursor order; callers must split on
     // ASSET_TYPE_SPLIT_DATA to recover the name and the id.
     ArrayList<String> list = new ArrayList<>();
     SQLiteDatabase db = this.getWritableDatabase();
     String query ="SELECT  * FROM " + TABLE_ASSET_MASTER;
     Cursor cursor = db.rawQuery(query,null);
     if (cursor.moveToFirst()) {

         do {
             // Each entry is the name, ASSET_TYPE_SPLIT_DATA ("PSLLAB"), then the id. For example,
             // name "Pump" with id "7" gives "PumpPSLLAB7". A name containing "PSLLAB" makes the
             // split point ambiguous.
             list.add(cursor.getString(cursor.getColumnIndex(K_ASSET_NAME))+AppConstants.ASSET_TYPE_SPLIT_DATA+cursor.getString(cursor.getColumnIndex(K_ASSET_ID)));
         } while (cursor.moveToNext());
     }
     cursor.close();
     return  list;

 }

    //ASSET MAPPING

    public void deleteAssetMapping() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_ASSET_MAPPING, null, null);
        db.close();
    }

    /**
     * Writes each object's RFID, id and name in one transaction, with the same commit-or-roll-back
     * behaviour as the master store methods. Because RFID is UNIQUE, a repeated tag replaces the
     * earlier mapping.
     */
    public void storeAssetMappingMaster(List<AssetMaster> objectList) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransactionNonExclusive();
        final String sql = "INSERT OR REPLACE INTO " + TABLE_ASSET_MAPPING + " ("+ K_ASSET_RFID+","+K_ASSET_ID+","+K_ASSET_NAME+") VALUES (? ,? ,?)";
        final SQLiteStatement statement = db.compileStatement(sql);
        try {
            for (int i = 0; i < objectList.size(); i++) {

                statement.bindString(1, objectList.get(i).getAssetRfid());
                statement.bindString(2, objectList.get(i).getAssetId());
                statement.bindString(3, objectList.get(i).getAssetName());
                statement.execute();
                statement.clearBindings();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("MASTERSTOREEXC",""+e.getMessage());
            throw e;
        } finally {
            if (db != null) {
                db.endTransaction();
            }

        }
    }

    /**
     * Uses the same single-row aggregate as getAssetMasterCount, here counting mapping rows.
     */
    public int getAssetMappingCount() {
        int idnCount = 0;
        SQLiteDatabase db = getWritableDatabase();
        String query ="SELECT  "+K_ASSET_RFID+", count(*) "+" FROM " + TABLE_ASSET_MAPPING;
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {

            do {
                idnCount += cursor.getInt(1);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return idnCount;
    }

    /**
     * Resolves a scanned tag to its mapped asset name, falling back to UNKNOWN_ASSET when the tag
     * is unmapped or the read fails.
     */
    public String getAssetNameByRfid(String rfid) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_ASSET_MAPPING, new String[]{K_ASSET_NAME}, K_ASSET_RFID + "=?", new String[]{String.valueOf(rfid)}, null, null, null);
        System.out.println("Cursor"+cursor.getCount());

        try{
            if (cursor != null&&cursor.getCount()!=0) {
                if(cursor.getCount()>0) {
                    cursor.moveToFirst();
                    return cursor.getString(cursor.getColumnIndex(K_ASSET_NAME));
                }
                else{
                    return AppConstants.UNKNOWN_ASSET;
                }
            }
            else{
                return AppConstants.UNKNOWN_ASSET;

            }
        }
        catch (Exception e){
            Log.e("EXCCCCC3",""+e.getMessage());
            return AppConstants.UNKNOWN_ASSET;
        }
        finally{
            cursor.close();
        }
    }

    /**
     * True when any mapping row already holds this exact RFID; since RFID is UNIQUE, there is at
     * most one such row.
     */
    public boolean isRFIDAlreadyMapped(String rfid){
        SQLiteDatabase db = this.getWritableDatabase();
        String[] columns = {K_ASSET_RFID};
        String selection = K_ASSET_RFID + "=?";
        Cursor cursor = db.query(TABLE_ASSET_MAPPING, columns, selection, new String[]{String.valueOf(rfid)}, null, null, null);
        int cursorCount = cursor.getCount();
        if (cursorCount > 0) {
            cursor.close();
            db.close();
            return true;
        } else {
            cursor.close();
            db.close();
            return false;
        }
    }

}
