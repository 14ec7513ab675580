/*
 * Runs one generation request against the on-device model and converts the result to the public
 * response type. The provider is first asked to make the model available and then builds the
 * request from the contents. Each interop candidate is converted in order, and the response is
 * tagged ON_DEVICE with its last two fields left null.
 */
package unnamed

import com.google.firebase.ai.InferenceSource
import com.google.firebase.ai.generativemodel.OnDeviceGenerativeModelProvider
import com.google.firebase.ai.ondevice.interop.GenerateContentRequest
import com.google.firebase.ai.ondevice.interop.GenerateContentResponse
import com.google.firebase.ai.ondevice.interop.GenerativeModel
import com.google.firebase.ai.type.Candidate

class OnDeviceGenerateCoroutine(
    private val provider: OnDeviceGenerativeModelProvider,
    private val contents: List<*>
) {

    suspend fun run(): com.google.firebase.ai.type.GenerateContentResponse {
            provider.ensureOnDeviceModelAvailable()

            val request: GenerateContentRequest = provider.buildOnDeviceGenerateContentRequest(contents)

            val model: GenerativeModel = provider.onDeviceModel

            val response: GenerateContentResponse = model.generateContent(request)

            val candidates = response.candidates

            val list = candidates.map { Candidate.Companion.fromInterop(it) }

            val source = InferenceSource.ON_DEVICE

            return com.google.firebase.ai.type.GenerateContentResponse(list, source, null, null)
    }
}
