/*
 * Resumption state for the suspending countTokens call: invokeSuspend saves the delivered result,
 * sets the sign bit of label to mark a resume, and re-enters countTokens with this continuation in
 * place of a content list.
 */
package unnamed;

import com.google.firebase.ai.generativemodel.FallbackGenerativeModelProvider;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class CountTokensContinuation extends ContinuationBase {
	public Object result;
	public int label;
	public FallbackGenerativeModelProvider modelProvider;
	public String text;
	public List contents;
	public final FallbackGenerativeModelProvider owner;

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.owner.countTokens((List) null, this);
	}

	public CountTokensContinuation(FallbackGenerativeModelProvider fallbackGenerativeModelProvider, Continuation continuation) {
		super(continuation);
		this.owner = fallbackGenerativeModelProvider;
	}
}
