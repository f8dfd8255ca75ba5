/*
 * Loads bundled asset files into memory through MyApp's context. Four methods read an SQL script
 * (port info, MMSI codes, ports, countries) as UTF-8 and split it into single statements on ";".
 * Two methods read CSV files into lists of maps that hold "lon" and "lat" as strings. Each call
 * opens and reads its asset again; nothing is cached between calls.
 */
package com.priviren.ocean_fishery_app_pad.fishery.utils;

import com.priviren.ocean_fishery_app_pad.MyApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述： 读取Asset中获取到的定点文件的辅助类
 */
public class AssetUtil {

    /**
     * 读取asset目录下文件。
     *
     * @return
     */
    public static String[] readPortInfoSqlArray() {
        // Despite the variable's name, this holds the asset file name, here the port info script.
        String mmsi = "portinfo.sql";
        try {
            InputStreamReader inputReader = new InputStreamReader(
                    MyApp.getContext().getAssets().open(mmsi), "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            StringBuilder Result = new StringBuilder();
            // Lines are joined with no separator, so line breaks vanish and text at the end of one
            // line runs straight into the start of the next.
            while ((line = bufReader.readLine()) != null)

                Result.append(line);
            bufReader.close();
            inputReader.close();
            // Example: "A;\nB;" becomes "A;B;", which splits into ["A", "B"], because String.split
            // drops the trailing empty piece. A ";" inside a quoted value would also split there.
            String[] array = Result.toString().split(";");
            return array;
        } catch (IOException e) {
        }
        // Reached only after an IOException, such as a missing asset, so callers get null rather
        // than an empty array.
        return null;
    }

    /**
     * Same steps as readPortInfoSqlArray, but for the MMSI code script; readPortSqlArray and
     * readCountryInfoSqlArray repeat them for their own assets.
     */
    public static String[] readMmsiSqlArray() {
        String mmsi = "MMSICode.sql";
        try {
            InputStreamReader inputReader = new InputStreamReader(
                    MyApp.getContext().getAssets().open(mmsi), "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            StringBuilder Result = new StringBuilder();
            while ((line = bufReader.readLine()) != null)

                Result.append(line);
            bufReader.close();
            inputReader.close();
            String[] array = Result.toString().split(";");
            return array;
        } catch (IOException e) {
        }
        return null;
    }

    public static String[] readPortSqlArray() {
        String mmsi = "Port.sql";
        try {
            InputStreamReader inputReader = new InputStreamReader(
                    MyApp.getContext().getAssets().open(mmsi), "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            StringBuilder Result = new StringBuilder();
            while ((line = bufReader.readLine()) != null)

                Result.append(line);
            bufReader.close();
            inputReader.close();
            String[] array = Result.toString().split(";");
            return array;
        } catch (IOException e) {
        }
        return null;
    }

    public static List<Map> readAgtLine() {
        List<Map> list = new ArrayList<Map>();
        try {
            // No charset is given here, so the platform default decoding is used, unlike the SQL
            // readers, which name UTF-8.
            InputStreamReader inputReader = new InputStreamReader(MyApp.getContext().getAssets().open("agt" +
                    ".csv"));
            BufferedReader bufReader = new BufferedReader(inputReader);
            // The first line is read and dropped as a header, so the loop starts at the second
            // line.
            String line = bufReader.readLine();
            while ((line = bufReader.readLine()) != null) {
                Map map = new HashMap();
                // Columns 1 and 2 give longitude and latitude, and column 0 is ignored. Example:
                // "7,121.5,30.2" stores lon "121.5" and lat "30.2". A row with fewer than three
                // fields throws ArrayIndexOutOfBoundsException, which this catch does not handle.
                map.put("lon", line.split(",")[1]);
                map.put("lat", line.split(",")[2]);
                list.add(map);
            }
            bufReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // After an IOException, the rows read so far are still returned.
        return list;
    }

    public static List<Map> readLine(String fileName) {
        List<Map> list = new ArrayList<Map>();
        try {
            InputStreamReader inputReader = new InputStreamReader(MyApp.getContext().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = bufReader.readLine();
            while ((line = bufReader.readLine()) != null) {
                Map map = new HashMap();
                // Unlike readAgtLine, longitude and latitude come from columns 0 and 1.
                map.put("lon", line.split(",")[0]);
                map.put("lat", line.split(",")[1]);
                list.add(map);
            }
            bufReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static String[] readCountryInfoSqlArray() {
        String mmsi = "Country.sql";
        try {
            InputStreamReader inputReader = new InputStreamReader(
                    MyApp.getContext().getAssets().open(mmsi), "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            StringBuilder Result = new StringBuilder();
            while ((line = bufReader.readLine()) != null)

                Result.append(line);
            bufReader.close();
            inputReader.close();
            String[] array = Result.toString().split(";");
            return array;
        } catch (IOException e) {
        }
        return null;
    }
}
