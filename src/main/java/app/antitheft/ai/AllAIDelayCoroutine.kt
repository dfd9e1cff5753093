/*
 * Waits 20 seconds when invoked, then stops the service's sound and turns its flashlight off;
 * vibration is left untouched.
 */
package app.antitheft.ai

import com.ralledor.antitheft.Services.AllAIServices
import kotlinx.coroutines.delay

class AllAIDelayCoroutine(private val services: AllAIServices) : SuspendLambda<Unit>(2) {
    override suspend operator fun invoke() {
        delay(20000L)
        services.stopSound()
        services.setFlashlight(false)
    }
}
