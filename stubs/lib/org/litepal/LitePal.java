package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Xml;

import org.litepal.crud.DataSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LitePal's LitePal (org.litepal), which no registry serves: initialize(context) keeps the
 * context; the database named by assets/litepal.xml (dbname, default "litepal") is opened on first use and
 * a table is created for each class the file maps (the rest get theirs on first use).
 */
public class LitePal {

    private static Context context;
    private static SQLiteDatabase database;

    public static synchronized void initialize(Context ctx) {
        database = null;
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database != null) {
            return database;
        }
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(context) was not called");
        }
        String dbName = "litepal";
        List<String> mapped = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e != XmlPullParser.START_TAG) continue;
                if ("dbname".equals(parser.getName())) dbName = parser.getAttributeValue(null, "value");
                if ("mapping".equals(parser.getName())) mapped.add(parser.getAttributeValue(null, "class"));
            }
        } catch (Exception ignored) {
            // no litepal.xml: default name, tables made on first use
        }
        if (!dbName.endsWith(".db")) dbName += ".db";
        database = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        for (String name : mapped) {
            try {
                DataSupport.tableOf(Class.forName(name));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("litepal.xml maps a missing class: " + name, e);
            }
        }
        return database;
    }
}
