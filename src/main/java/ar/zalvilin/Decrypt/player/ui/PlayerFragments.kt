/*
 * Hosts the player: the host fragment launches keepScreenOn in its lifecycle scope when created,
 * and PlayerFragment shows the current channel as text while turning digit keys into a channel
 * number. Digits pile up in a string, each digit press runs a DelayedPlayerRefresh, and
 * refreshPlayer looks the number up through the activity-shared PlayerViewModel, switches channel
 * on a match and clears the digits.
 */
package ar.zalvilin.Decrypt.player.ui

import android.os.Bundle
import android.view.*
import android.view.KeyEvent.*
import android.widget.TextView
import androidx.fragment.app.*
import ar.zalvilin.Decrypt.ui.MainActivity
import ar.zalvilin.core.util.launchInScope
import kotlinx.coroutines.Job
import unnamed.*

class PlayerHostFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launchInScope { keepScreenOn() }
    }
}

// Its text view of the playing channel stands in for the video.
class PlayerFragment : Fragment() {
    var channelsByNumberJob: Job? = null
    val isReady get() = view != null
    val isInteractive get() = isResumed
    private val viewModel: PlayerViewModel by activityViewModels()
    /**
     * Digits typed so far, e.g. keys 2 then 1 give "21"; appending the Int offset from KEYCODE_0
     * yields its decimal text.
     */
    private var number = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        TextView(inflater.context).apply {
            isFocusable = true
            setOnKeyListener { _, keyCode, event ->
                val digit = keyCode in KEYCODE_0..KEYCODE_9
                if (digit && event.action == ACTION_DOWN) {
                    number += keyCode - KEYCODE_0
                    DelayedPlayerRefresh(this@PlayerFragment).run()
                }
                // Returning digit consumes both down and up events of digit keys and lets every
                // other key through, so KEYCODE_A yields false.
                digit
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.channelRepository = (requireActivity() as MainActivity).channelRepository
        viewModel.channel.observe(viewLifecycleOwner) { (view as TextView).text = "$it" }
    }

    suspend fun refreshPlayer() {
        // Takes the first prefix match in repository order; with none the channel stays as it was,
        // yet the digits are cleared either way.
        viewModel.loadChannelsByNumber(number).firstOrNull()?.let { viewModel.channel.value = it }
        number = ""
    }
}
