/*
 * Reads the key and bounds from the holder's Params and passes them with the new amount to
 * PrefManager.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun amountChanged(coroutineScope: CoroutineScope, state: SourceHolder, amount: Float) {
    val labelParams = state.value as Params;
    PrefManager.updateLabelFloatWithMinMax(
        key = labelParams.key,
        amount = amount,
        minAmount = labelParams.minAmount,
        maxAmount = labelParams.maxAmount
    );
}
