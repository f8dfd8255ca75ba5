/*
 * Runs log-request validation rules one at a time on a complete supplement request, then checks
 * that string resource ids resolve to the expected texts under Robolectric.
 */
package com.priviren.fishery.alpha.core.model

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.priviren.fishery.alpha.core.designsystem.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogRequestValidatorTest {
    private val supplement = LogRequestDraft(
        kind = LogRequestKind.SUPPLEMENT, companyName = "Co", vesselName = "Ship", mmsi = "412345678",
        startDate = "2026-12-01", endDate = "2026-12-03", phone = "13812345678", reason = "Engine failure"
    )

    @Test
    fun completeRequestPassesAndEachRuleReportsItsMessage() {
        // null means every rule passed for the complete request.
        assertNull(LogRequestValidator.validate(supplement))
        assertEquals("MMSI 不可为空 / MMSI is required", LogRequestValidator.validate(supplement.copy(mmsi = " ")))
        // Moving the start date past the end date fails the date order rule.
        assertEquals("结束日期不可早于开始日期 / End date cannot precede start date",
            LogRequestValidator.validate(supplement.copy(startDate = "2026-12-04")))
        // A modification request needs its own log date, which a supplement does not fill.
        assertEquals("请选择修改日期 / Select a log date",
            LogRequestValidator.validate(supplement.copy(kind = LogRequestKind.MODIFICATION)))
        assertEquals("请输入正确的手机号码 / Enter a valid mobile number",
            LogRequestValidator.validate(supplement.copy(phone = "+8613812345678")))
        assertEquals("情况说明不可为空 / Description is required", LogRequestValidator.validate(supplement.copy(reason = "")))
    }

    @Test
    fun committedResourceIdsResolveInTheLinkedResources() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Both the design-system resources and the app's own resources must resolve from the
        // application context.
        assertEquals("航次", context.getString(R.string.nav_voyage))
        assertEquals("远洋渔捞日志", context.getString(com.priviren.fishery.alpha.R.string.app_name))
    }
}
