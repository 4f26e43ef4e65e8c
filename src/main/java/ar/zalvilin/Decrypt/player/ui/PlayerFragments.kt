package ar.zalvilin.Decrypt.player.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import ar.zalvilin.core.util.launchInScope
import kotlinx.coroutines.Job
import unnamed.keepScreenOn

class PlayerHostFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launchInScope { keepScreenOn() }
    }
}

class PlayerFragment : Fragment() {
    var channelsByNumberJob: Job? = null
    val isReady get() = view != null
    val isInteractive get() = isResumed

    suspend fun refreshPlayer() {}
}
