package alerts

import com.ralledor.antitheft.Services.BasicAIServices.BasicAIBatteryDetectionService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

@Suppress("LocalVariableName")
class BasicAIBatteryDelayCoroutine(private val service: BasicAIBatteryDetectionService) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        // Detection stops 20 seconds after this runs, unless the coroutine is cancelled first.
        delay(20000L)
        service.stopDetection()
    }
}
