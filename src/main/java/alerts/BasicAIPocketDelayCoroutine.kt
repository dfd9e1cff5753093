/*
 * When invoked, waits 20 seconds and then silences the pocket-mode service by stopping its sound,
 * turning the flashlight off and stopping vibration, in that order.
 */
package alerts

import com.ralledor.antitheft.Services.BasicAIServices.BasicAIPocketModeServices
import app.antitheft.ai.SuspendLambda
import kotlinx.coroutines.delay

@Suppress("LocalVariableName")
class BasicAIPocketDelayCoroutine(private val services: BasicAIPocketModeServices) :
    SuspendLambda<Unit>(2) {
    override suspend operator fun invoke() {
        delay(20000L)
        services.stopSound()
        services.setFlashlight(false)
        services.stopVibration()
    }
}
