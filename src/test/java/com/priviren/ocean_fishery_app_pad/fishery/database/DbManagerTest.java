/*
 * Checks DbManager's day, year and month queries over LitePal with two ship types. Before each
 * test, setUp saves one tuna log and one trawl log for ship-1 on consecutive days; the trawl log
 * carries a net with one catch row. One test reads both back, including the nested lists and the
 * upload state, and the other deletes the trawl log and checks that only the tuna log remains and
 * that another ship id sees nothing.
 */
package com.priviren.ocean_fishery_app_pad.fishery.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.priviren.ocean_fishery_app_pad.fishery.models.log.BaseFishLog;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Nettimes_son;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.Trawllogbook;
import com.priviren.ocean_fishery_app_pad.fishery.models.log.TunaLogBook;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbManagerTest {

    /**
     * The shared DbManager instance; rows saved through DataSupport below land in the same
     * database it queries.
     */
    private final DbManager db = DbManager.getInstance();

    @Before
    public void setUp() {
        TunaLogBook tuna = new TunaLogBook();
        tuna.setTableid("tuna-1");
        tuna.setPid("ship-1");
        tuna.setLogtimeY(2025);
        tuna.setLogtimeM(3);
        tuna.setLogtimeD(5);
        tuna.setDftime(1741147200000L);
        // Only the tuna log is flagged uploaded, so its commit state reads true while the trawl
        // log's reads false.
        tuna.setIsupload(true);
        assertTrue(tuna.save());

        Nettimes_son catchRow = new Nettimes_son();
        catchRow.setFishCode("KRI");
        catchRow.setSpeciesName("krill");
        Nettimes net = new Nettimes();
        net.setTableid("net-1");
        net.setPid("trawl-1");
        // The trawl log owns a net that owns one catch row; the first test reading the species
        // name back shows the whole chain was stored.
        net.setNettimes_sons(Collections.singletonList(catchRow));
        Trawllogbook trawl = new Trawllogbook();
        trawl.setTableid("trawl-1");
        trawl.setPid("ship-1");
        trawl.setLogtimeY(2025);
        trawl.setLogtimeM(3);
        trawl.setLogtimeD(6);
        trawl.setDftime(1741233600000L);
        trawl.setNetList(Collections.singletonList(net));
        assertTrue(trawl.save());
    }

    @Test
    public void savedLogsOfTwoShipTypesComeBackWithTheirLists() {
        assertEquals("tuna-1", db.getTunaLonglineDay(2025, 3, 5, "ship-1").get(0).getTableid());
        // An empty year falls back to the year before.
        assertEquals(1, db.getTunaLonglineYear(2026, "ship-1").size());

        List<Trawllogbook> trawls = db.getTrawllogbookDay(2025, 3, 6, "ship-1");
        assertEquals(1, trawls.size());
        Nettimes net = trawls.get(0).getNetList().get(0);
        assertEquals("net-1", net.getTableid());
        assertEquals("krill", net.getNettimes_sons().get(0).getSpeciesName());

        // Log type "1" selects the tuna table and "3" the trawl table; the overload with a day
        // narrows the month to that day.
        List<BaseFishLog> tunaMonth = db.getSavedFishLogByMonthAndShipId(2025, 3, "ship-1", "1");
        assertEquals("tuna-1", tunaMonth.get(0).getGetItemID());
        assertTrue(tunaMonth.get(0).isGetItemCommitState());
        List<BaseFishLog> trawlDay = db.getSavedFishLogByMonthAndShipId(2025, 3, 6, "ship-1", "3");
        assertEquals(6, trawlDay.get(0).getLogtimeD());
        assertFalse(trawlDay.get(0).isGetItemCommitState());
        // The cast makes the call use assertEquals(long, long).
        assertEquals(1741233600000L, (long) trawlDay.get(0).getDftime());
    }

    @Test
    public void deletedLogIsGoneAndOtherShipsSeeNothing() {
        // Only the trawl log is deleted, so the tuna log still counts one for its year and a
        // second ship id finds none.
        DataSupport.deleteAll(Trawllogbook.class, "tableid = ?", "trawl-1");
        assertTrue(db.getTrawllogbookYear(2025, "ship-1").isEmpty());
        assertTrue(db.getSavedFishLogByMonthAndShipId(2025, 3, 6, "ship-1", "3").isEmpty());
        assertEquals(1, db.getTunaLonglineYear(2025, "ship-1").size());
        assertTrue(db.getTunaLonglineYear(2025, "ship-2").isEmpty());
    }
}
