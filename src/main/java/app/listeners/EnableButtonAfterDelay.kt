package app.listeners

import app.binding.NativeAdBinding
import kotlinx.coroutines.delay

/**
 * Enables a button after a delay.
 *
 * This function waits for 1 second and then enables a button in the provided `NativeAdBinding`.
 *
 * @param binding The `NativeAdBinding` containing the button to be enabled.
 */
suspend fun enableButtonAfterDelay(binding: NativeAdBinding) {
    // If the coroutine is cancelled during the one-second wait, the view stays disabled.
    delay(1000)
    binding.gifView.isEnabled = true
}
