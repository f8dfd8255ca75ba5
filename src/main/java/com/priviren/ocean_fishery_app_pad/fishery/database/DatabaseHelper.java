/*
 * Manages the app's SQLite schema through SQLiteOpenHelper. On first creation it builds T_Country,
 * fills it from SQL statements supplied by AssetUtil, builds T_SHIPINFO, and then runs the upgrade
 * chain from version 1, so a fresh database ends with the same columns as an upgraded one.
 * onUpgrade walks one version step at a time and applies the step that matches each starting
 * version. Separately, a static cached handle opens a database file by path under the external
 * storage directory, apart from the helper-managed database named DATABASE_NAME, and getInstance
 * keeps one shared helper.
 */
package com.priviren.ocean_fishery_app_pad.fishery.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import com.priviren.ocean_fishery_app_pad.fishery.utils.AssetUtil;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String PACKAGE_NAME = "com.priviren.ocean_fishery_app_pad";

    public static final String DATABASE_NAME = "DB_OCEAN_FISHERY_APP_PAD";
    public static final String DATABASE_FILENAME = "fishmap.db";
    /**
     * Evaluated once, when the class loads, from the external storage root plus the package name.
     */
    public static final String DATABASE_PATH = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/" + PACKAGE_NAME;
    /**
     * This field is not final, so the path openDatabase uses can be reassigned before its first
     * call. Once database is cached, later changes have no effect.
     */
    public static String databaseFilename = DATABASE_PATH + "/"
            + "fishmap.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade with the stored version as
     * oldVersion.
     */
    public static final int DATABASE_VERSION = 7;

    public static final String TABLE_PORTINFO = "T_PORTINFO";

    // —————— Country ——————
    public static final String TABLE_COUNTRY = "T_Country";
    // 创建表Country
    public static final String SQL_CREATETABLE_COUNTRY = "CREATE TABLE IF NOT EXISTS T_Country("
            + "ID TEXT, CountryCode TEXT,CountryName TEXT, ChineseName TEXT)";
    //读全部信息做表
    public void CountryToDB(SQLiteDatabase db) {
        // Each statement runs in its own try, so a failing statement is logged and skipped while
        // the rest still execute.
        for (String sql : AssetUtil.readCountryInfoSqlArray()) {
            try {
                db.execSQL(sql);
            } catch (Exception e) {
                Log.d("bbb", e.getMessage());
            }
        }
    }
    // —————— T_ShipInfo ——————
    public static final String TABLE_SHIPINFO = "T_SHIPINFO";

    public static final String SQL_CREATETABLE_SHIPINFO = "CREATE TABLE IF NOT EXISTS T_SHIPINFO("
            + "ID TEXT not null,"                    //接受数据ID
            + "ShipType TEXT  not null,"            //ship type [渔船类型]
            + "MMSI TEXT not null,"                   //Maritime Mobile Service Identity
            + "LicenseNum TEXT, "                        //1 license num
            + "ShipEngName TEXT,"                        //国际注册船舶英文名  船型字母
            + "CompanyName TEXT,"                    //2 company name
            + "ShipName TEXT  not null, "    //3 ship name
            + "BuildYear INTEGER, "                       //建造年份
            + "ShipCall TEXT,"                           //呼号
            + "ShipPort TEXT, "                       //注册港口
            + "RegCountry TEXT, "                         //注册国家（地区）
            + "UpLightsNum INTEGER, "                    //左右并列灯数量
            + "UpLightsPower FLOAT, "                    // 左右并列灯功率（kW）
            + "DownLightsNum INTEGER, "                  //并列顶上灯数量
            + "DownLightsPower FLOAT, "                  //并列顶上灯功率（ kW）
            + "ADDEDTIME INTEGER,"
            + "ADDEDOFFICE TEXT, "
            + "ADDEDUSERID TEXT, "
            + "EDITEDTIME INTEGER, "
            + "EDITEDOFFICE TEXT,"
            + "EDITEDUSERID TEXT)";

    /**
     * Cached by openDatabase and shared by every caller; nothing in this class resets it.
     */
    private static SQLiteDatabase database;
    private static DatabaseHelper mInstance = null;

    /**
     * 获取实例
     *
     * @param context
     * @return
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        // Lazily creates one shared helper. The public constructor can still create further
        // independent instances.
        if (mInstance == null) {
            mInstance = new DatabaseHelper(context);
        }
        return mInstance;
    }

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 国家
        db.execSQL(SQL_CREATETABLE_COUNTRY);
        CountryToDB(db);
        // 船舶
        db.execSQL(SQL_CREATETABLE_SHIPINFO);
        // Passing 1 replays every upgrade step on the freshly created tables, so T_SHIPINFO also
        // gets Captain and Contact. Without this call, a new install would lack the columns added
        // by upgrades.
        onUpgrade(db,1,DATABASE_VERSION);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs one iteration per step from oldVersion up to newVersion minus 1, and only step 1
        // has work. Going from 1 to 7 runs upgradeToVersion2 once; going from 3 to 7 runs nothing.
        for (int i = oldVersion; i < newVersion; i++) {
            switch (i) {
                case 1:
                    upgradeToVersion2(db);
            }
        }
    }

    /**
     * 从数据库版本1升级到版本2：为T_SHIPINFO添加Captain和Contact两列。
     *
     * @param db
     */
    private void upgradeToVersion2(SQLiteDatabase db) {
        // ALTER TABLE adds only one column per statement, hence two separate statements.
        db.execSQL("ALTER TABLE  T_SHIPINFO  ADD COLUMN Captain TEXT");
        db.execSQL("ALTER TABLE  T_SHIPINFO  ADD COLUMN Contact TEXT");
    }

    public static synchronized SQLiteDatabase openDatabase(Context context) {
        try {
            if (database == null) {
                // Opens by absolute path. If opening throws, the error is printed, null is
                // returned and database stays null, so the next call tries again.
                database = SQLiteDatabase.openOrCreateDatabase(databaseFilename, null);
            }
            return database;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
