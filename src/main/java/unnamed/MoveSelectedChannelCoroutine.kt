/*
 * Suspends for 100 milliseconds and does nothing else.
 */
package unnamed

import ar.zalvilin.Decrypt.tvguide.ui.TvGuideChannelsListFragment
import kotlinx.coroutines.delay

suspend fun TvGuideChannelsListFragment.moveSelectedChannel() {
    delay(100L)
}
