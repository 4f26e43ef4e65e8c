/*
 * After half a second, sets the search fragment's focusLocked flag back to false.
 */
package unnamed

import ar.zalvilin.Decrypt.search.ui.SearchFragment
import kotlinx.coroutines.delay

suspend fun SearchFragment.unlockFocus() {
    delay(500L)
    this.focusLocked = false
}
