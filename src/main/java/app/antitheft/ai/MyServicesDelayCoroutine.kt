/*
 * Waits 20 seconds when invoked, then resets the service's player and switches its flashlight off.
 */
package app.antitheft.ai

import com.ralledor.antitheft.Services.MyServices
import kotlinx.coroutines.delay

class MyServicesDelayCoroutine(private val services: MyServices) : SuspendLambda<Unit>(2) {
    override suspend operator fun invoke() {
        delay(20000L)
        services.resetPlayer()
        services.setFlashlight(false)
    }
}
