/*
 * Robolectric tests that drive MainActivity end to end. start sets or clears the leanback feature
 * before building the activity, choosing between the full TV fragment set and the unsupported
 * screen, and idle advances the main looper clock so timed work can be checked at exact moments.
 * Views are found through ViewIds and the guide's fixed child order.
 */
package ar.zalvilin.Decrypt.ui

import android.content.pm.PackageManager
import android.view.*
import android.view.KeyEvent.*
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import android.widget.*
import ar.zalvilin.Decrypt.commons.ui.view.FloatingMenu
import ar.zalvilin.Decrypt.player.ui.PlayerFragment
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
        // Must run before setupActivity, since onCreate reads the feature.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, tv)
        return Robolectric.setupActivity(MainActivity::class.java)
    }

    private fun idle(milliseconds: Long) = idleMainLooper(milliseconds, MILLISECONDS)

    @Test
    fun offTvShowsNotSupportedAndCloseFinishes() {
        val activity = start(false)
        activity.findViewById<Button>(ViewIds.btnClose).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun keepsScreenOnTenSecondsAfterStart() {
        val window = start().window
        // At 9 seconds the flag must still be clear; it appears only by 10 seconds.
        idle(9_000)
        assertEquals(0, window.attributes.flags and FLAG_KEEP_SCREEN_ON)
        idle(1_000)
        assertNotEquals(0, window.attributes.flags and FLAG_KEEP_SCREEN_ON)
    }

    @Test
    fun tvGuideListsChannelsShowsTheTimeAndMovesTheMenuToTheRowThatRestsFocused() {
        val activity = start()
        val menu = activity.findViewById<FloatingMenu>(ViewIds.floatingMenu)
        val guide = menu.parent as ViewGroup
        // Rows start at index 2, after the clock and the menu.
        val rows = { (2 until guide.childCount).map { "${(guide.getChildAt(it) as TextView).text}" } }
        // Numbers follow array position, so the missing 3 shows one channel is kept out of the
        // guide.
        assertEquals(listOf("1 News 24", "2 Sports", "4 Cinema"), rows())
        // Flipping the repository flag re-sorts the shown rows by name without reloading.
        activity.channelRepository.sortByName.value = true
        assertEquals(listOf("4 Cinema", "1 News 24", "2 Sports"), rows())
        val time = guide.getChildAt(0) as TextView
        assertEquals("", "${time.text}")
        idle(500)
        assertNotEquals("", "${time.text}")

        // After sorting, indices 3 and 4 are the rows for 1 News 24 and 2 Sports.
        val (first, row) = listOf(guide.getChildAt(3), guide.getChildAt(4))
        first.requestFocusFromTouch()
        idle(50)
        row.requestFocusFromTouch()
        // 149 ms after the first focus and 99 ms after the second, the menu is anchored to neither
        // row.
        idle(99)
        assertFalse(menu.anchorView in listOf(first, row))
        // Another 500 ms later the menu rests on the row that kept focus, beside it and fully
        // opaque.
        idle(500)
        assertSame(row, menu.anchorView)
        assertEquals(row.right.toFloat(), menu.x)
        assertEquals(row.top.toFloat(), menu.y)
        assertEquals(1f, menu.alpha)
    }

    @Test
    fun typedNumberPlaysTwoSecondsAfterTheLastDigit() {
        val player = start().supportFragmentManager.fragments.first { it is PlayerFragment }.requireView() as TextView
        fun type(vararg keys: Int) = keys.map { player.dispatchKeyEvent(KeyEvent(ACTION_DOWN, it)) }
        type(KEYCODE_2)
        // One millisecond short of two seconds nothing plays; at exactly two seconds channel 2
        // does.
        idle(1_999)
        assertEquals("", "${player.text}")
        idle(1)
        assertEquals("2 Sports", "${player.text}")
        // No channel number starts with "21", so the player keeps showing 2 Sports.
        type(KEYCODE_2, KEYCODE_1)
        idle(2_000)
        assertEquals("2 Sports", "${player.text}")
        // The digits were cleared, so a lone 1 selects channel 1 rather than 211.
        type(KEYCODE_1)
        idle(2_000)
        assertEquals("1 News 24", "${player.text}")
        // A non-digit key is not consumed, so dispatch returns false.
        assertEquals(listOf(false), type(KEYCODE_A))
    }
}
