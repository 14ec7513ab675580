/*
 * Resumes a suspended generateImages call on model: each resume stores the delivered result, sets
 * the top bit of label and calls generateImages again with this continuation.
 */
package unnamed;

import com.google.firebase.ai.TemplateImagenModel;

import kotlin.coroutines.Continuation;

public final class GenerateImagesContinuation extends SuspendContinuation {
    public final TemplateImagenModel model;

    public GenerateImagesContinuation(TemplateImagenModel model, Continuation continuation) {
        super(continuation);
        this.model = model;
    }

    public int label;

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return model.generateImages(null, null, this);
    }

}
