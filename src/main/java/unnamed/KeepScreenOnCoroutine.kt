/*
 * Waits ten seconds, then keeps the screen on through the host activity's window, if one is still
 * attached.
 */
package unnamed

import android.view.WindowManager
import ar.zalvilin.Decrypt.player.ui.PlayerHostFragment
import kotlinx.coroutines.delay

suspend fun PlayerHostFragment.keepScreenOn() {
    delay(10_000L)
    activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}
