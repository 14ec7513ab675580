/*
 * Suspends for computeDelay of the attempt, scaled by a random factor from 0.5 up to 1.5.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlin.random.Random

object JitterDelay {
    suspend fun run(attempt: Int) {
        delay(computeDelay(attempt, Random.nextDouble(0.5, 1.5)))
    }
}
