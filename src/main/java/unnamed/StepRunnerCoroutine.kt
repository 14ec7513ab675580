/*
 * Walks the steps in order and, by each step's ordinal, skips it, runs it or awaits it, passing
 * its position.
 */
package unnamed

internal class StepRunnerCoroutine(
    private val initialSteps: Array<Step>,
    private val initialRunner: StepRunner,
    private val initialState: StepState
) : suspend (StepScope) -> Unit {
    override suspend fun invoke(scope: StepScope) {
        var step = 0

        repeat(initialSteps.size) {
            val thisStep = step++

            when (initialSteps[it].ordinal) {
                // Ordinal 0 is skipped but still uses up a position, so later steps keep their
                // indexes.
                0 -> Unit
                1 -> initialRunner.runStep(initialState, thisStep)
                2 -> initialRunner.awaitStep(initialState, thisStep)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
