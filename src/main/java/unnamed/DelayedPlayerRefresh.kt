/*
 * Debounces player refreshes: each run cancels the pending refresh job and starts a new one that
 * fires after two seconds.
 */
package unnamed

import ar.zalvilin.Decrypt.player.ui.PlayerFragment
import ar.zalvilin.core.util.launchInScope
import kotlinx.coroutines.delay

class DelayedPlayerRefresh(private val fragment: PlayerFragment) : Runnable {
    override fun run() {
        // Cancelling first means repeated runs within two seconds collapse into one refresh.
        fragment.channelsByNumberJob?.cancel()
        fragment.channelsByNumberJob = fragment.launchInScope {
            delay(2_000L)
            // The state may have changed during the wait, so it is checked again before
            // refreshing.
            if(!fragment.isReady || !fragment.isInteractive) {
                return@launchInScope
            }

            fragment.refreshPlayer()
        }
    }
}
