/*
 * Refreshes the channel list every five seconds, forever, until the caller's coroutine is
 * cancelled.
 */
package unnamed

import ar.zalvilin.Decrypt.player.ui.channels.PlayerChannelsListFragment
import kotlinx.coroutines.delay

suspend fun PlayerChannelsListFragment.pollChannelsList() {
    while (true) {
        refreshChannelsList()
        delay(5000L)
    }
}
