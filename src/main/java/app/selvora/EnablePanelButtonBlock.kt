package app.selvora

import app.binding.PanelBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Enables the activate button (clap or whistle screen) again one second after a tap disabled it. */
class EnablePanelButtonBlock(private val binding: PanelBinding) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)
        binding.viewB.isEnabled = true
    }
}
