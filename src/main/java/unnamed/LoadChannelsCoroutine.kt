/*
 * Optionally pauses 200 ms, then builds the channels and options live data from the repository and
 * adds each to channelsState with its own observer.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun ChannelsListViewModel.loadChannels(
    delayStart: Boolean,
    forTvGuide: Boolean,
    collection: Collection<Channel>
) {
    if(delayStart) {
        delay(200L)
    }

    // channelRepository must be set before this runs, or the !! throws.
    channelsForTvGuideLiveData =
        ChannelsLiveDataFactory.create(channelRepository!!, forTvGuide, collection)
    channelsState.addSource(channelsForTvGuideLiveData, ChannelsObserver(this))

    optionsLiveData = OptionsLiveDataFactory.create(channelRepository!!)
    channelsState.addSource(optionsLiveData, OptionsObserver(this))
}
