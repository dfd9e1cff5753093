package alerts

import com.ralledor.antitheft.Services.BasicAIServices.BasicAIPocketModeServices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

@Suppress("LocalVariableName")
class BasicAIPocketDelayCoroutine(private val services: BasicAIPocketModeServices) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        // After 20 seconds, sound, flashlight and vibration are stopped, in that order.
        delay(20000L)
        services.stopSound()
        services.setFlashlight(false)
        services.stopVibration()
    }
}
