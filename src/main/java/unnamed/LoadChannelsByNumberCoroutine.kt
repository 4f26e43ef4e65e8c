/*
 * Suspending wrapper that returns whatever requestChannelsByNumber gives for the number.
 */
package unnamed

suspend fun PlayerViewModel.loadChannelsByNumber(number: String) =
    requestChannelsByNumber(number)
