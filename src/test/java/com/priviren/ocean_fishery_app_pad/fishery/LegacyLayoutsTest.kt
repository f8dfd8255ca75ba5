/*
 * Inflates every layout file found under src/main/res/layout, resolved from the test's working
 * directory, with an AppCompat theme. It then checks a fixed list of screens against their
 * layouts. For each screen it builds the generated ButterKnife _ViewBinding class against a
 * freshly inflated copy of the layout. The binding constructor fails when a bound view is absent
 * or of another type.
 */
package com.priviren.ocean_fishery_app_pad.fishery

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.priviren.ocean_fishery_app_pad.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Each layout inflates, and each ButterKnife binding finds its views, of their bound types, in its screen's layout. */
@RunWith(RobolectricTestRunner::class)
class LegacyLayoutsTest {
    /**
     * AppCompat widgets in the layouts only inflate under an AppCompat theme.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)

    /**
     * The FrameLayout parent lets root layout params resolve, and false keeps the view detached.
     */
    private fun inflate(layout: Int): View = LayoutInflater.from(context).inflate(layout, FrameLayout(context), false)

    @Test
    fun layoutsInflateAndHoldTheViewsTheirBindingsNeed() {
        // Each file name without .xml is looked up as an R.layout field by reflection. A file with
        // no matching field throws, and so does a layout that does not inflate.
        java.io.File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.forEach {
            assertNotNull(it, inflate(R.layout::class.java.getField(it).getInt(null)))
        }
        // Names are relative to the fishery package. Several screens use layouts named differently
        // from themselves, for example ShipInfoActivity uses activity_main and AntkrlogActivity
        // uses activity_saurylog.
        val screens = mapOf(
            "fragment.MyFragment" to R.layout.my_layout, "fragment.FishingLogFragment" to R.layout.fishinglog_layout,
            "fragment.RepairFragment" to R.layout.repair_layout, "activities.log.AntkrlogActivity" to R.layout.activity_saurylog,
            "activities.log.KrillActivity" to R.layout.activity_krill, "activities.log.TransoceanicSeineActivity" to R.layout.activity_transoceanic_seine,
            "activities.log.TunaLonglineActivity" to R.layout.activity_tuna_longline, "activities.log.TrawlLogActivity" to R.layout.activity_trawl_log,
            "activities.log.TransoceanicOtherActivity" to R.layout.activity_transoceanic_other,
            "activities.log.TransoceanicTrawlActivity" to R.layout.activity_transoceanic_trawl,
            "activities.log.SquidLogActivityNew" to R.layout.activity_squid_log, "activities.log.TunaTailNetActivity" to R.layout.activity_tuna_tail_net,
            "activities.log.TunaTailNetListActivity" to R.layout.activity_tuna_tail_net_list,
            "activities.log.HighsealogActivity" to R.layout.activity_highsealog, "activities.ApplyActivity" to R.layout.activity_apply,
            "activities.FeedBackActivity" to R.layout.activity_feed_back, "activities.ReplyActivity" to R.layout.activity_reply,
            "activities.HomeActivity" to R.layout.activity_home, "activities.ShipInfoActivity" to R.layout.activity_main,
        )
        screens.forEach { (name, layout) ->
            val type = Class.forName("com.priviren.ocean_fishery_app_pad.fishery.$name")
            val binding = Class.forName("com.priviren.ocean_fishery_app_pad.fishery.${name}_ViewBinding")
            @Suppress("UNCHECKED_CAST")
            val target = if (android.app.Activity::class.java.isAssignableFrom(type)) {
                // Activities are only built, not set up, so onCreate has not run and the binding
                // sees only the layout given. Fragments are created through their no-argument
                // constructor.
                Robolectric.buildActivity(type as Class<android.app.Activity>).get()
            } else type.getDeclaredConstructor().newInstance()
            // A missing view or one of another type throws here.
            binding.getConstructor(type, View::class.java).newInstance(target, inflate(layout))
        }
    }
}
