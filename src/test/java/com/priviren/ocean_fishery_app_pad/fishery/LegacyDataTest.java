/*
 * Checks the LitePal-backed lookup data that the screens read: initCode seeds the Code and
 * TimeZone tables, run twice to show that a reseed adds no duplicate rows. It asserts the counts,
 * the first ship-type row and the first time-zone rows. The country list is read through MyApp's
 * static mDbOperation.
 */
package com.priviren.ocean_fishery_app_pad.fishery;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.priviren.ocean_fishery_app_pad.MyApp;
import com.priviren.ocean_fishery_app_pad.fishery.database.InitBasicData;
import com.priviren.ocean_fishery_app_pad.fishery.models.Country;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Code;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The older version's lookup data as its screens read it back. */
@RunWith(RobolectricTestRunner.class)
public class LegacyDataTest {

    @Test
    public void initCodeSeedsTheCodeAndTimeZoneRowsTheSpinnersRead() {
        new InitBasicData().initCode();
        new InitBasicData().initCode(); // every launch reseeds: no duplicates

        Cursor all = DataSupport.findBySQL("select * from Code");
        // Exactly 386 rows after two calls means the second call did not append a second copy.
        assertEquals(386, all.getCount());
        List<Code> shipTypes = DataSupport.where("typeid=?", "2001").find(Code.class);
        assertEquals(10, shipTypes.size());
        assertEquals("金枪鱼延绳钓", shipTypes.get(0).getName());
        assertEquals("com.priviren.ocean_fishery_app_pad.fishery.activities.log.TunaLonglineActivity", shipTypes.get(0).getClassname());
        assertEquals("Tuna longline fishing", shipTypes.get(0).getNameEn());
        assertEquals("1", shipTypes.get(0).getValue());

        List<TimeZone> zones = DataSupport.findAll(TimeZone.class);
        assertEquals(26, zones.size());
        // Row 0 is the spinner's prompt entry, so real offsets start at index 1 with -12.
        assertEquals("请选择时区", zones.get(0).getFullname_z());
        assertEquals(-12, zones.get(1).getOffsetvalue());
    }

    @Test
    public void countryListComesFromCountrySql() {
        // Goes through mDbOperation rather than LitePal; the test expects 50 countries with China
        // first.
        List<Country> countries = MyApp.mDbOperation.getCountryList();
        assertEquals(50, countries.size());
        assertEquals("中国", countries.get(0).getChineseName());
        assertEquals("Japan", countries.get(1).getCountryName());
    }
}
