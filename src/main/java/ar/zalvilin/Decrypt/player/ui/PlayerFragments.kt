package ar.zalvilin.Decrypt.player.ui

import androidx.fragment.app.Fragment
import kotlinx.coroutines.Job

class PlayerHostFragment : Fragment()

class PlayerFragment : Fragment() {
    var channelsByNumberJob: Job? = null
    val isReady get() = view != null
    val isInteractive get() = isResumed

    suspend fun refreshPlayer() {}
}
