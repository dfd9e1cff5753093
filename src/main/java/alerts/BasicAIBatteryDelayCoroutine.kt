/*
 * Suspends for 20 seconds when invoked, then calls stopDetection on the battery detection service
 * it was given, ending its detection.
 */
package alerts

import com.ralledor.antitheft.Services.BasicAIServices.BasicAIBatteryDetectionService
import app.antitheft.ai.SuspendLambda
import kotlinx.coroutines.delay

@Suppress("LocalVariableName")
class BasicAIBatteryDelayCoroutine(private val service: BasicAIBatteryDetectionService) :
    SuspendLambda<Unit>(2) {
    override suspend operator fun invoke() {
        delay(20000L)
        service.stopDetection()
    }
}
