package app.antitheft.ai

import com.ralledor.antitheft.Services.AllAIServices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AllAIDelayCoroutine(private val services: AllAIServices) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        // After 20 seconds, the sound stops and the flashlight is turned off.
        delay(20000L)
        services.stopSound()
        services.setFlashlight(false)
    }
}
