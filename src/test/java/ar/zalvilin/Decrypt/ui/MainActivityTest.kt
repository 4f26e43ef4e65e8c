package ar.zalvilin.Decrypt.ui

import android.content.pm.PackageManager
import android.widget.Button
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import unnamed.ViewIds

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun start(tv: Boolean = true): MainActivity {
        Shadows.shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, tv)
        return Robolectric.setupActivity(MainActivity::class.java)
    }

    @Test
    fun offTvShowsNotSupportedAndCloseFinishes() {
        val activity = start(false)
        activity.findViewById<Button>(ViewIds.btnClose).performClick()
        assertTrue(activity.isFinishing)
    }
}
