/*
 * Fragments for the player's channel list and program list, with hooks to refresh the list or wait
 * for programs at a position.
 */
package ar.zalvilin.Decrypt.player.ui.channels

import androidx.fragment.app.Fragment

class PlayerChannelsListFragment : Fragment() {
    fun refreshChannelsList() {}
}

class PlayerProgramsFragment : Fragment() {
    suspend fun awaitPrograms(position: Int) {}
}
