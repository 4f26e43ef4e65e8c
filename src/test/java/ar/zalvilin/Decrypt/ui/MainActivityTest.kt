package ar.zalvilin.Decrypt.ui

import android.content.pm.PackageManager
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import android.widget.Button
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import java.util.concurrent.TimeUnit.MILLISECONDS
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

    @Test
    fun keepsScreenOnTenSecondsAfterStart() {
        val activity = start()
        idleMainLooper(9_000, MILLISECONDS)
        assertEquals(0, activity.window.attributes.flags and FLAG_KEEP_SCREEN_ON)
        idleMainLooper(1_000, MILLISECONDS)
        assertEquals(FLAG_KEEP_SCREEN_ON, activity.window.attributes.flags and FLAG_KEEP_SCREEN_ON)
    }
}
