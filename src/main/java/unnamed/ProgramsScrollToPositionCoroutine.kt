/*
 * Suspends in awaitPrograms for the position, then selects that position in the programs grid.
 */
package unnamed

import ar.zalvilin.Decrypt.commons.ui.view.CustomVerticalGridView
import ar.zalvilin.Decrypt.player.ui.channels.PlayerProgramsFragment
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

suspend fun PlayerProgramsFragment.scrollToPosition(position: Int, timestamp: Long) {
    awaitPrograms(position)
    // Checked after the wait so a cancelled caller does not move the selection.
    if(currentCoroutineContext().isActive) {
        val vgvPrograms = requireView().findViewById<CustomVerticalGridView>(ProgramsViewIds.vgvPrograms)
        vgvPrograms.setSelectedPosition(position)
    }
}
