/*
 * Reads saved fishing-logbook drafts through LitePal's DataSupport, with one entity class per
 * logbook kind. For most kinds there is a by-year query, which falls back one year when the
 * requested year has no rows, and a by-day query that matches year, month and day. All of these
 * filter on the ship ID in pid and pass the numbers as strings. The two
 * getSavedFishLogByMonthAndShipId overloads instead pick a table from a string log-type code and
 * run raw SQL. They reduce each row to a BaseFishLog summary of ID, upload state, date parts and
 * dftime. getInstance hands out a lazily created shared instance.
 */
package com.priviren.ocean_fishery_app_pad.fishery.database;

import android.database.Cursor;

import com.priviren.ocean_fishery_app_pad.fishery.models.log.Antkrlogbook;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.BaseFishLog;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Highsealogbook;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Krilllogbook;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Squidlogbook;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TransoceanicOther;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TransoceanicSeine;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TransoceanicTrawl;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Trawllogbook;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TunaLogBook;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Tunaseinelogbook;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class DbManager {

    /**
     * volatile, so once a thread sees manager as non-null it also sees the fully constructed
     * object.
     */
    private static volatile DbManager manager;

    public static DbManager getInstance() {
        // Created on the first call that finds manager null, then stored for reuse by later calls.
        if (manager == null) {
            synchronized (DbManager.class) {
                manager = new DbManager();
            }
        }
        return manager;
    }

    /**
     * 按年获取存稿中的金枪鱼渔捞日志列表
     *
     * @param year
     * @param shipId
     * @return
     */
    public List<TunaLogBook> getTunaLonglineYear(int year, String shipId) {
        // This list is replaced by whatever find returns, so the caller receives LitePal's result
        // list, not this one.
        List<TunaLogBook> list = new ArrayList<>();

        // Placeholders bind in order with pid first. The int year becomes text by concatenation,
        // so year 7 binds as the string "7".
        list = DataSupport
                .where("pid=? and logtimeY=? ", shipId, year + "")
                .find(TunaLogBook.class);
        // The fallback goes back only one year. If year Y has no rows for the ship, the rows of
        // Y-1 are returned; if those are also empty, the empty list is returned and Y-2 is never
        // tried.
        if (list.size() == 0) {
            list = DataSupport
                    .where("pid=? and logtimeY=? ", shipId, (year - 1) + "")
                    .find(TunaLogBook.class);
        }
        return list;
    }

    /**
     * 按天获取存稿中的金枪鱼渔捞日志列表
     *
     * @param year
     * @param month
     * @param day
     * @param shipId
     * @return
     */
    public List<TunaLogBook> getTunaLonglineDay(int year, int month, int day, String shipId) {
        List<TunaLogBook> list = new ArrayList<>();

        // All three date parts must match. Each is bound as its plain decimal text, so month 3
        // binds as "3", not "03".
        list = DataSupport
                .where("pid=? and logtimeY=? and logtimeM=? and logtimeD=?", shipId, year + "", month + "", day + "")
                .find(TunaLogBook.class);

        // A day with no rows gives an empty list; unlike the year queries, there is no fallback
        // here.
        return list;
    }


    /**
     * 按年获取存稿中的磷虾渔捞日志列表
     *
     * @param year
     * @param shipId
     * @return
     */
    public List<Krilllogbook> getKrillYear(int year, String shipId) {
        List<Krilllogbook> list = new ArrayList<>();

        // Same one-year fallback as the tuna longline query, applied to Krilllogbook rows for this
        // ship.
        list = DataSupport
                .where("pid=? and logtimeY=? ", shipId, year + "")
                .find(Krilllogbook.class);
        // Because the check runs before returning, a caller cannot tell whether the list came from
        // year or from year minus 1 without reading logtimeY on the rows.
        if (list.size() == 0) {
            list = DataSupport
                    .where("pid=? and logtimeY=? ", shipId, (year - 1) + "")
                    .find(Krilllogbook.class);
        }
        return list;
    }

    /**
     * 按天获取存稿中的磷虾渔捞日志列表
     *
     * @param year
     * @param month
     * @param day
     * @param shipId
     * @return
     */
    public List<Krilllogbook> getKrillDay(int year, int month, int day, String shipId) {
        List<Krilllogbook> list = new ArrayList<>();

        // Exact-day match on Krilllogbook; the ship filter comes first in the argument list, then
        // year, month, day.
        list = DataSupport
                .where("pid=? and logtimeY=? and logtimeM=? and logtimeD=?", shipId, year + "", month + "", day + "")
                .find(Krilllogbook.class);

        return list;
    }

    /**
     * 按年获取存稿中的鱿鱼钓渔捞日志列表
     *
     * @param year
     * @param shipId
     * @return
     */
    public List<Squidlogbook> getSquidlogbookYear(int year, String shipId) {
        List<Squidlogbook> list = new ArrayList<>();
        // Queries Squidlogbook for the requested year of this ship.
        list = DataSupport
                .where("pid=? and logtimeY=? ", shipId, year + "")
                .find(Squidlogbook.class);
        // Falls back once to the previous year when the requested year has no Squidlogbook rows.
        if (list.size() == 0) {
            list = DataSupport
                    .where("pid=? and logtimeY=? ", shipId, (year - 1) + "")
                    .find(Squidlogbook.class);
        }
        return list;
    }

    /**
     * 按天获取存稿中的鱿鱼钓渔捞日志列表
     *
     * @param year
     * @param month
     * @param day
     * @param shipId
     * @return
     */
    public List<Squidlogbook> getSquidlogbookDay(int year, int month, int day, String shipId) {
        List<Squidlogbook> list = new ArrayList<>();

        // Exact-day lookup on Squidlogbook with no fallback; an empty result stays empty.
        list = DataSupport
                .where("pid=? and logtimeY=? and logtimeM=? and logtimeD=? ", shipId, year + "", month + "", day + "")
                .find(Squidlogbook.class);

        return list;
    }

    /**
     * 按年获取存稿中的公海捕捞日志列表
     *
     * @param year
     * @param shipId
     * @return
     */
    public List<Highsealogbook> getHighsealogbookYear(int year, String shipId) {
        List<Highsealogbook> list = new ArrayList<>();

        // Queries Highsealogbook by ship and year.
        list = DataSupport
                .where("pid=? and logtimeY=? ", shipId, year + "")
                .find(Highsealogbook.class);
        // One-step fallback: an empty year Y is answered with the Highsealogbook rows of Y-1.
        if (list.size() == 0) {
            list = DataSupport
                    .where("pid=? and logtimeY=? ", shipId, (year - 1) + "")
                    .find(Highsealogbook.class);
        }
        return list;
    }

    /**
     * 按天获取存稿中的公海捕捞日志列表
     *
     * @param year
     * @param month
     * @param day
     * @param shipId
     * @return
     */
    public List<Highsealogbook> getHighsealogbookDay(int year, int month, int day, String shipId) {
        List<Highsealogbook> list = new ArrayList<>();

        // Exact-day Highsealogbook lookup; all four arguments must match a stored row.
        list = DataSupport
                .where("pid=? and logtimeY=? and logtimeM=? and logtimeD=? ", shipId, year + "", month + "", day + "")
                .find(Highsealogbook.class);

        return list;
    }


    /**
     * 按年获取存稿中的公海拖网日志列表
     *
     * @param year
     * @param shipId
     * @return
     */
    public List<TransoceanicTrawl> getTransoceanicTrawlYear(int year, String shipId) {
        List<TransoceanicTrawl> list = new ArrayList<>();

        // Queries the TransoceanicTrawl entity by ship and year.
        list = DataSupport
                .where("pid=? and logtimeY=? ", shipId, year + "")
                .find(TransoceanicTrawl.class);
        // If year Y is empty, Y-1 is tried once; the result of that second query is returned even
        // when empty.
        if (list.size() == 0) {
            list = DataSupport
                    .where("pid=? and logtimeY=? ", shipId, (year - 1) + "")
                    .find(TransoceanicTrawl.class);
        }
        return list;
    }

    /**
     * 按天获取存稿中的公海拖网日志列表
     *
     * @param year
     * @param month
     * @param day
     * @param shipId
     * @return
     */
    public List<TransoceanicTrawl> getTransoceanicTrawlDay(int year, int month, int day, String shipId) {
        List<TransoceanicTrawl> list = new ArrayList<>();

        // Exact-day TransoceanicTrawl lookup for one ship, returned as LitePal gives it.
        list = DataSupport
                .where("pid=? and logtimeY=? and logtimeM=? and logtimeD=? ", shipId, year + "", month + "", day + "")
                .find(TransoceanicTrawl.class);

        return list;
    }

    /**
     * 按年获取存稿中的公海围网日志列表
     *
     * @param year
     * @param shipId
     * @return
     */
    public List<TransoceanicSeine> getTransoceanicSeineYear(int year, String shipId) {
        List<TransoceanicSeine> list = new ArrayList<>();

        // Queries TransoceanicSeine by ship and year.
        list = DataSupport
                .where("pid=? and logtimeY=? ", shipId, year + "")
                .find(TransoceanicSeine.class);
        // Same single previous-year fallback as the other year queries.
        if (list.size() == 0) {
            list = DataSupport
                    .where("pid=? and logtimeY=? ", shipId, (year - 1) + "")
                    .find(TransoceanicSeine.class);
        }

        return list;
    }

    /**
     * 按天获取存稿中的公海围网日志列表
     *
     * @param year
     * @param month
     * @param day
     * @param shipId
     * @return
     */
    public List<TransoceanicSeine> getTransoceanicSeineDay(int year, int month, int day, String shipId) {
        List<TransoceanicSeine> list = new ArrayList<>();

        // Exact-day TransoceanicSeine lookup with no fallback.
        list = DataSupport
                .where("pid=? and logtimeY=? and logtimeM=? and logtimeD=? ", shipId, year + "", month + "", day + "")
                .find(TransoceanicSeine.class);

        return list;
    }

    /**
     * 按年获取存稿中的其他渔捞类日志列表
     *
     * @param year
     * @param shipId
     * @return
     */
    public List<TransoceanicOther> getTransoceanicOtherYear(int year, String shipId) {
        List<TransoceanicOther> list = new ArrayList<>();

        // Queries TransoceanicOther by ship and year.
        list = DataSupport
                .where("pid=? and logtimeY=? ", shipId, year + "")
                .find(TransoceanicOther.class);
        // When the requested year is empty, the rows of the previous year are returned instead.
        if (list.size() == 0) {
            list = DataSupport
                    .where("pid=? and logtimeY=? ", shipId, (year - 1) + "")
                    .find(TransoceanicOther.class);
        }
        return list;
    }

    /**
     * 按天获取存稿中的其他渔捞类日志列表
     *
     * @param year
     * @param month
     * @param day
     * @param shipId
     * @return
     */
    public List<TransoceanicOther> getTransoceanicOtherlDay(int year, int month, int day, String shipId) {
        List<TransoceanicOther> list = new ArrayList<>();

        // Exact-day TransoceanicOther lookup; a day without rows gives an empty list.
        list = DataSupport
                .where("pid=? and logtimeY=? and logtimeM=? and logtimeD=? ", shipId, year + "", month + "", day + "")
                .find(TransoceanicOther.class);

        return list;
    }

    /**
     * 按年获取存稿中的南极磷虾渔捞日志列表
     *
     * @param year
     * @param shipId
     * @return
     */
    public List<Antkrlogbook> getSaurylogbookYear(int year, String shipId) {
        List<Antkrlogbook> list = new ArrayList<>();

        // Queries the Antkrlogbook entity by ship and year.
        list = DataSupport
                .where("pid=? and logtimeY=?  ", shipId, year + "")
                .find(Antkrlogbook.class);
        // Falls back once to year minus 1 for Antkrlogbook when the requested year is empty.
        if (list.size() == 0) {
            list = DataSupport
                    .where("pid=? and logtimeY=?  ", shipId, (year - 1) + "")
                    .find(Antkrlogbook.class);
        }
        return list;
    }

    /**
     * 按天获取存稿中的南极磷虾渔捞日志列表
     *
     * @param year
     * @param month
     * @param day
     * @param shipId
     * @return
     */
    public List<Antkrlogbook> getSaurylogbookDay(int year, int month, int day, String shipId) {
        List<Antkrlogbook> list = new ArrayList<>();

        // Exact-day Antkrlogbook lookup for the given ship.
        list = DataSupport
                .where("pid=? and logtimeY=? and logtimeM=? and logtimeD=? ", shipId, year + "", month + "", day + "")
                .find(Antkrlogbook.class);

        return list;
    }

    /**
     * 按年获取存稿中的拖网类日志列表
     *
     * @param year
     * @param shipId
     * @return
     */
    public List<Trawllogbook> getTrawllogbookYear(int year, String shipId) {
        List<Trawllogbook> list = new ArrayList<>();

        // Queries Trawllogbook by ship and year.
        list = DataSupport
                .where("pid=? and logtimeY=? ", shipId, year + "")
                .find(Trawllogbook.class);
        // A single previous-year retry when the requested year has no Trawllogbook rows.
        if (list.size() == 0) {
            list = DataSupport
                    .where("pid=? and logtimeY=? ", shipId, (year - 1) + "")
                    .find(Trawllogbook.class);
        }
        return list;
    }

    /**
     * 按天获取存稿中的拖网类日志列表
     *
     * @param year
     * @param month
     * @param day
     * @param shipId
     * @return
     */
    public List<Trawllogbook> getTrawllogbookDay(int year, int month, int day, String shipId) {
        List<Trawllogbook> list = new ArrayList<>();

        // Exact-day Trawllogbook lookup with no fallback.
        list = DataSupport
                .where("pid=? and logtimeY=? and logtimeM=? and logtimeD=? ", shipId, year + "", month + "", day + "")
                .find(Trawllogbook.class);

        return list;
    }

    /**
     * 按天获取存稿中的远洋围网类日志列表
     *
     * @param year
     * @param month
     * @param day
     * @param shipId
     * @return
     */
    public List<Tunaseinelogbook> getTunaseinelogbookDay(int year, int month, int day, String shipId) {
        List<Tunaseinelogbook> list = new ArrayList<>();

        // Exact-day lookup on the Tunaseinelogbook entity; the raw-SQL overloads read a different
        // table for the same code 5.
        list = DataSupport
                .where("pid=? and logtimeY=? and logtimeM=? and logtimeD=? ", shipId, year + "", month + "", day + "")
                .find(Tunaseinelogbook.class);

        return list;
    }
    /**
     * 按生成的ID获取存稿中的远洋围网类日志列表
     *
     * @param tableId
     * @return
     */
    public List<Tunaseinelogbook> getTunaseinelogbookById(String tableId) {
        List<Tunaseinelogbook> list = new ArrayList<>();

        // Matches on tableid alone, with no ship or date filter, so an ID that is not stored gives
        // an empty list.
        list = DataSupport
                .where("tableid=? ", tableId)
                .find(Tunaseinelogbook.class);

        return list;
    }
    /**
     * 按年获取存稿中的远洋围网类日志列表
     *
     * @param year
     * @param shipId
     * @return
     */
    public List<Tunaseinelogbook> getTunaseinelogbookYear(int year, String shipId) {
        List<Tunaseinelogbook> list = new ArrayList<>();

        // Queries Tunaseinelogbook by ship and year.
        list = DataSupport
                .where("pid=? and logtimeY=? ", shipId, year + "")
                .find(Tunaseinelogbook.class);
        // One-step fallback to the previous year, as in the other year queries.
        if (list.size() == 0) {
            list = DataSupport
                    .where("pid=? and logtimeY=? ", shipId, (year - 1) + "")
                    .find(Tunaseinelogbook.class);

        }
        return list;
    }




    /**
     * 根据渔类型按年月获取存稿中的渔捞日志列表
     *
     * @param year
     * @param month
     * @param shipId
     * @param logType
     * @return
     */
    public List<BaseFishLog> getSavedFishLogByMonthAndShipId(int year, int month, String shipId, String logType) {
        List<BaseFishLog> savedLogbooks = new ArrayList<>();
        Cursor cursor = null;
        // Switching on a String throws if logType is null. Codes map to tables: 1 TunaLogBook, 2
        // Highsealogbook, 3 Trawllogbook, 4 Squidlogbook, 5 TunaseinelogbookListDto, 7
        // Krilllogbook, 9 Antkrlogbook, and 10 to 12 the transoceanic tables. Any other code,
        // including 6 and 8, leaves cursor null and returns an empty list.
        switch (logType) {
            case "1":
                // In this raw SQL, pid comes last, so the arguments are ordered year, month,
                // shipId to match the placeholders.
                cursor = DataSupport.findBySQL("select * from TunaLogBook where logtimeY=? and logtimeM=? and pid=?",
                        year + "", month + "", shipId);
                break;
            case "2":
                cursor = DataSupport.findBySQL("select * from Highsealogbook where logtimeY=? and logtimeM=? and pid=?",
                        year + "", month + "", shipId);
                break;
            case "3":
                cursor = DataSupport.findBySQL("select * from Trawllogbook where logtimeY=? and logtimeM=? and pid=?",
                        year + "", month + "", shipId);
                break;
            case "4":
                cursor = DataSupport.findBySQL("select * from Squidlogbook where logtimeY=? and logtimeM=? and pid=?",
                        year + "", month + "", shipId);
                break;
            case "5":
                // Code 5 reads the TunaseinelogbookListDto table, not the Tunaseinelogbook entity
                // used by the per-kind seine queries.
                cursor = DataSupport.findBySQL("select * from TunaseinelogbookListDto where logtimeY=? and logtimeM=? and pid=?",
                        year + "", month + "", shipId);
                break;
            case "7":
                cursor = DataSupport.findBySQL("select * from Krilllogbook where logtimeY=? and logtimeM=? and pid=?",
                        year + "", month + "", shipId);
                break;
            case "9":
                cursor = DataSupport.findBySQL("select * from Antkrlogbook where logtimeY=? and logtimeM=? and pid=?",
                        year + "", month + "", shipId);
                break;
            case "10":
                cursor = DataSupport.findBySQL("select * from TransoceanicTrawl where logtimeY=? and logtimeM=? and pid=?",
                        year + "", month + "", shipId);
                break;
            case "11":
                cursor = DataSupport.findBySQL("select * from TransoceanicSeine where logtimeY=? and logtimeM=? and pid=?",
                        year + "", month + "", shipId);
                break;
            case "12":
                cursor = DataSupport.findBySQL("select * from TransoceanicOther where logtimeY=? and logtimeM=? and pid=?",
                        year + "", month + "", shipId);
                break;
        }

        BaseFishLog baseFishLog;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                baseFishLog = new BaseFishLog();
                // tableid becomes the item ID; it is the same key that getTunaseinelogbookById
                // matches on.
                baseFishLog.setGetItemID(cursor.getString(cursor.getColumnIndex("tableid")));
                /*是否提交*/
                if (cursor.isNull(cursor.getColumnIndex("isupload"))) {
                    // A NULL isupload counts as not uploaded. Only the value 1 counts as uploaded;
                    // any other value, such as 0 or 2, counts as not uploaded.
                    baseFishLog.setGetItemCommitState(false);
                } else if (cursor.getInt(cursor.getColumnIndex("isupload")) == 1) {
                    baseFishLog.setGetItemCommitState(true);
                } else {
                    baseFishLog.setGetItemCommitState(false);
                }
                // The date parts are copied as ints so the summary carries the year, month and day
                // of each saved row.
                baseFishLog.setLogtimeY(cursor.getInt(cursor.getColumnIndex("logtimey")));
                baseFishLog.setLogtimeM(cursor.getInt(cursor.getColumnIndex("logtimem")));
                baseFishLog.setLogtimeD(cursor.getInt(cursor.getColumnIndex("logtimed")));
                // dftime is read as a long, so values beyond the int range are kept.
                baseFishLog.setDftime(cursor.getLong(cursor.getColumnIndex("dftime")));
                savedLogbooks.add(baseFishLog);
            }
            // Closed once every row has been copied, so the returned summaries do not depend on
            // the cursor.
            cursor.close();
        }
        // The SQL has no ORDER BY, so the list follows the order in which the query yields rows.
        return savedLogbooks;
    }

    /**
     * 根据渔类型按年月日获取存稿中的渔捞日志列表
     *
     * @param year
     * @param month
     * @param day
     * @param shipId
     * @param logType
     * @return
     */
    public List<BaseFishLog> getSavedFishLogByMonthAndShipId(int year, int month, int day, String shipId, String logType) {
        List<BaseFishLog> savedLogbooks = new ArrayList<>();
        Cursor cursor = null;
        // Same codes as the month overload, plus "6" for Zhujialogbook. A code not listed leaves
        // cursor null and returns an empty list.
        switch (logType) {
            case "1":
                // Placeholders bind in the order year, month, day, shipId, matching their order in
                // the SQL.
                cursor = DataSupport.findBySQL("select * from TunaLogBook where logtimeY=? and logtimeM=? and logtimeD=? and pid=?",
                        year + "", month + "", day + "", shipId);
                break;
            case "2":
                cursor = DataSupport.findBySQL("select * from Highsealogbook where logtimeY=? and logtimeM=? and logtimeD=? and pid=?",
                        year + "", month + "", day + "", shipId);
                break;
            case "3":
                cursor = DataSupport.findBySQL("select * from Trawllogbook where logtimeY=? and logtimeM=? and logtimeD=? and pid=?",
                        year + "", month + "", day + "", shipId);
                break;
            case "4":
                cursor = DataSupport.findBySQL("select * from Squidlogbook where logtimeY=? and logtimeM=? and logtimeD=? and pid=?",
                        year + "", month + "", day + "", shipId);
                break;
            case "5":
                // As in the month overload, code 5 reads TunaseinelogbookListDto.
                cursor = DataSupport.findBySQL("select * from TunaseinelogbookListDto where logtimeY=? and logtimeM=? and logtimeD=? and pid=?",
                        year + "", month + "", day + "", shipId);
                break;
            case "6":
                cursor = DataSupport.findBySQL("select * from Zhujialogbook where logtimeY=? and logtimeM=? and logtimeD=? and pid=?",
                        year + "", month + "", day + "", shipId);
                break;
            case "9":
                cursor = DataSupport.findBySQL("select * from Antkrlogbook where logtimeY=? and logtimeM=? and logtimeD=? and pid=?",
                        year + "", month + "", day + "", shipId);
                break;
            case "7":
                cursor = DataSupport.findBySQL("select * from Krilllogbook where logtimeY=? and logtimeM=? and logtimeD=? and pid=?",
                        year + "", month + "", day + "", shipId);
                break;
            case "10":
                cursor = DataSupport.findBySQL("select * from TransoceanicTrawl where logtimeY=? and logtimeM=? and logtimeD=? and pid=?",
                        year + "", month + "", day + "", shipId);
                break;
            case "11":
                cursor = DataSupport.findBySQL("select * from TransoceanicSeine where logtimeY=? and logtimeM=? and logtimeD=? and pid=?",
                        year + "", month + "", day + "", shipId);
                break;
            case "12":
                cursor = DataSupport.findBySQL("select * from TransoceanicOther where logtimeY=? and logtimeM=? and logtimeD=? and pid=?",
                        year + "", month + "", day + "", shipId);
                break;

        }

        BaseFishLog baseFishLog ;
        if (cursor != null) {
            // Each row is reduced exactly as in the month overload, so both overloads produce
            // comparable summaries.
            while (cursor.moveToNext()) {
                baseFishLog = new BaseFishLog();
                baseFishLog.setGetItemID(cursor.getString(cursor.getColumnIndex("tableid")));
                /*是否提交*/
                if (cursor.isNull(cursor.getColumnIndex("isupload"))) {
                    baseFishLog.setGetItemCommitState(false);
                } else if (cursor.getInt(cursor.getColumnIndex("isupload")) == 1) {
                    baseFishLog.setGetItemCommitState(true);
                } else {
                    baseFishLog.setGetItemCommitState(false);
                }
                baseFishLog.setLogtimeY(cursor.getInt(cursor.getColumnIndex("logtimey")));
                baseFishLog.setLogtimeM(cursor.getInt(cursor.getColumnIndex("logtimem")));
                baseFishLog.setLogtimeD(cursor.getInt(cursor.getColumnIndex("logtimed")));
                baseFishLog.setDftime(cursor.getLong(cursor.getColumnIndex("dftime")));
                savedLogbooks.add(baseFishLog);
            }
            // Released after the loop so the cursor is not left open once the summaries are built.
            cursor.close();
        }
        return savedLogbooks;
    }
}
