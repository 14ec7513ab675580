/*
 * Counts tokens for a list of contents with the on-device model. It builds the on-device request
 * from the contents and wraps the model's total in a CountTokensResponse.
 */
package unnamed

import com.google.firebase.ai.generativemodel.OnDeviceGenerativeModelProvider
import com.google.firebase.ai.ondevice.interop.FirebaseAIOnDeviceNotAvailableException
import com.google.firebase.ai.type.Content
import com.google.firebase.ai.type.CountTokensResponse
import com.google.firebase.ai.type.FirebaseAIException

class OnDeviceCountTokensCoroutine(
    val onDeviceModelProvider: OnDeviceGenerativeModelProvider,
    val chunk: List<Content>
) {
    suspend operator fun invoke(): CountTokensResponse {
        // An unavailable model fails at once, before any request is built.
        if (!onDeviceModelProvider.onDeviceModel.isAvailable()) {
            throw FirebaseAIException.from(
                FirebaseAIOnDeviceNotAvailableException("On-device model is not available")
            )
        }

        val generativeContentRequest = onDeviceModelProvider.buildOnDeviceGenerateContentRequest(chunk)

        val countTokensResponse = onDeviceModelProvider.onDeviceModel.countTokens(generativeContentRequest)

        // Only the total token count is copied from the on-device result.
        return CountTokensResponse(countTokensResponse.totalTokens)
    }
}
