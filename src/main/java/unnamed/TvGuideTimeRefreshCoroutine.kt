/*
 * Waits half a second, then calls updateCurrentTime with false.
 */
package unnamed

import ar.zalvilin.Decrypt.tvguide.ui.TvGuideChannelsListFragment
import kotlinx.coroutines.delay

suspend fun TvGuideChannelsListFragment.refreshAfterDelay() {
    delay(500L)
    updateCurrentTime(false)
}
