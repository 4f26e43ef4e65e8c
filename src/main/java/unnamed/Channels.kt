/*
 * Channel data and the live data that feeds channel lists. ChannelRepository parses resource lines
 * into channels, and the view models hold it once a fragment assigns it. ChannelsObserver
 * publishes a list to channelsState, sorted by name when the options value is true, and
 * OptionsObserver replays the current guide list through it whenever the option changes.
 */
package unnamed

import androidx.lifecycle.*

class Channel(val number: Int, val name: String, val programs: List<String>) {
    override fun toString() = "$number $name"
}

class ChannelRepository(lines: Array<String>) {
    /**
     * Each line is a name then programs split on '|', numbered by position from 1: "Sports|Match"
     * as the second line becomes Channel(2, "Sports", [Match]).
     */
    val channels = lines.mapIndexed { index, line -> line.split('|').let { Channel(index + 1, it[0], it.drop(1)) } }
    val sortByName = MutableLiveData(false)
}

class ChannelsListViewModel : ViewModel() {
    var channelRepository: ChannelRepository? = null
    lateinit var channelsForTvGuideLiveData: LiveData<List<Channel>>
    var optionsLiveData: LiveData<Boolean> = MutableLiveData(false)
    val channelsState = MediatorLiveData<List<Channel>>()
}

class PlayerViewModel : ViewModel() {
    var channelRepository: ChannelRepository? = null
    val channel = MutableLiveData<Channel>()

    /**
     * Matches decimal number prefixes: "2" hits 2 and 20 to 29, and "" matches every channel;
     * channelRepository must be set.
     */
    fun requestChannelsByNumber(number: String) = channelRepository!!.channels.filter { "${it.number}".startsWith(number) }
}

object ChannelsLiveDataFactory {
    fun create(repository: ChannelRepository, forTvGuide: Boolean, collection: Collection<Channel>) =
        MutableLiveData(collection.filter { !forTvGuide || it.programs.isNotEmpty() })
}

object OptionsLiveDataFactory {
    /**
     * Hands back the repository's own sortByName, so setting it reaches every observer.
     */
    fun create(repository: ChannelRepository) = repository.sortByName
}

class ChannelsObserver(private val viewModel: ChannelsListViewModel) : Observer<List<Channel>> {
    override fun onChanged(value: List<Channel>) {
        viewModel.channelsState.value = if (viewModel.optionsLiveData.value!!) value.sortedBy { it.name } else value
    }
}

class OptionsObserver(private val viewModel: ChannelsListViewModel) : Observer<Boolean> {
    /**
     * Rereads the options value rather than using value; channelsForTvGuideLiveData must be
     * assigned and hold a list.
     */
    override fun onChanged(value: Boolean) = ChannelsObserver(viewModel).onChanged(viewModel.channelsForTvGuideLiveData.value!!)
}
