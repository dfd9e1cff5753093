/*
 * Once invoked, suspends for 20 seconds, then resets the whistle service's player and switches its
 * flashlight off.
 */
package app.antitheft.ai

import com.ralledor.antitheft.Services.WhistleServices
import kotlinx.coroutines.delay

class WhistleServicesDelayCoroutine(private val services: WhistleServices) : SuspendLambda<Unit>(2) {
    override suspend operator fun invoke() {
        delay(20000L) // Delay in milliseconds
        services.resetPlayer()
        services.setFlashlight(false)
    }
}
