package ar.zalvilin.Decrypt.ui

import android.content.pm.PackageManager
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import android.view.*
import android.widget.*
import ar.zalvilin.Decrypt.commons.ui.view.FloatingMenu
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

    @Test
    fun tvGuideListsChannelsShowsTheTimeAndMovesTheMenuToTheRowThatRestsFocused() {
        val activity = start()
        val menu = activity.findViewById<FloatingMenu>(ViewIds.floatingMenu)
        val guide = menu.parent as ViewGroup
        val rows = { (2 until guide.childCount).map { (guide.getChildAt(it) as TextView).text.toString() } }
        assertEquals(listOf("1 News 24", "2 Sports", "4 Cinema"), rows())
        activity.channelRepository.sortByName.value = true
        assertEquals(listOf("4 Cinema", "1 News 24", "2 Sports"), rows())
        val time = guide.getChildAt(0) as TextView
        assertEquals("", time.text.toString())
        idleMainLooper(500, MILLISECONDS)
        assertNotEquals("", time.text.toString())

        val (first, row) = listOf(guide.getChildAt(3), guide.getChildAt(4))
        first.requestFocusFromTouch()
        idleMainLooper(50, MILLISECONDS)
        row.requestFocusFromTouch()
        idleMainLooper(99, MILLISECONDS)
        assertFalse(menu.anchorView in listOf(first, row))
        idleMainLooper(500, MILLISECONDS)
        assertSame(row, menu.anchorView)
        assertEquals(row.right.toFloat(), menu.x)
        assertEquals(row.top.toFloat(), menu.y)
        assertEquals(1f, menu.alpha)
    }
}
