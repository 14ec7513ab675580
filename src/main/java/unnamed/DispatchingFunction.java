/*
 * Two-argument function object whose behaviour is chosen by the kind byte set at construction;
 * each branch casts the receiver and both arguments to the types it expects. Kinds 0, 3 and 4 act
 * on the receiver and return Unit. Kinds 1 and 2 turn an error code and message into a result
 * object. Kind 5 returns a Boolean validity and also stores it, and any other kind, 6 included,
 * delegates to Resolver.resolve. The remaining constructor arguments pass unchanged to
 * FunctionReference.
 */
package unnamed;

public final class DispatchingFunction extends FunctionReference implements Function2 {

    /**
     * Any value outside 0 to 5 falls into the default branch rather than failing.
     */
    public final byte kind;

    public DispatchingFunction(int arity, Object receiver, Class owner, String name,
            String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit result = Unit.INSTANCE;

        switch (kind) {
            case 0: {
                String goalText = (String) p1;
                String prompt = (String) p2;

                // getClass() is called only for the NullPointerException it throws on null, so a
                // null goal text or prompt stops the call before anything is logged.
                goalText.getClass();
                prompt.getClass();

                AgentViewModel agentViewModel = (AgentViewModel) this.receiver;

                agentViewModel.getClass();

                String source = agentViewModel.sourceTag;

                // The click is logged with the view model's source tag and the goal text before
                // the goal is replaced with the prompt.
                AnalyticsLogger.logEvent("agent_quick_goal_click", new EventParam[] {
                        new EventParam("source", source),
                        new EventParam("goal_type", goalText)});

                agentViewModel.updateGoal(prompt);

                return result;
            }
            case 1: {
                String code = (String) p1;
                String errorMessage = (String) p2;

                CredentialFetcher fetcher = (CredentialFetcher) this.receiver;

                fetcher.getClass();

                // The hashCode switch only narrows the candidates and equals confirms the match,
                // so a colliding string, an unlisted code or a null code falls through to kind 4;
                // for example GET_INTERRUPTED yields a GetResult with kind 2 and the given
                // message.
                if (code != null) {
                    switch (code.hashCode()) {
                        case -1567968963:
                            if (code.equals("GET_CANCELED_TAG")) {
                                return new GetResult(errorMessage, (byte) 0);
                            }
                            break;
                        case -154594663:
                            if (code.equals("GET_INTERRUPTED")) {
                                return new GetResult(errorMessage, (byte) 2);
                            }
                            break;
                        case 1996705159:
                            if (code.equals("GET_NO_CREDENTIALS")) {
                                return new GetResult(errorMessage, (byte) 6);
                            }
                            break;
                        default:
                            break;
                    }
                }

                return new GetResult(errorMessage, (byte) 4);
            }
            case 2: {
                String code = (String) p1;
                String errorMessage = (String) p2;

                CredentialFetcher fetcher = (CredentialFetcher) this.receiver;

                fetcher.getClass();

                CreateResult createResult;

                // areEqual accepts a null code, which, like any code not listed here, yields kind
                // 5.
                if (Intrinsics.areEqual(code, "CREATE_CANCELED")) {
                    createResult = new CreateResult(errorMessage, (byte) 0);
                } else if (Intrinsics.areEqual(code, "CREATE_INTERRUPTED")) {
                    createResult = new CreateResult(errorMessage, (byte) 2);
                } else {
                    createResult = new CreateResult(errorMessage, (byte) 5);
                }

                return createResult;
            }
            case 3: {
                StateFlag flag = (StateFlag) p1;
                StateFlag value = (StateFlag) p2;

                Reader reader = (Reader) this.receiver;

                // Nothing happens while the reader is detached or when both flags report the same
                // state; when they differ, p2's state decides whether a handle is taken or given
                // up.
                if (reader.isAttached()) {
                    boolean availabilityState = ((StateFlagImpl) value).isSet();

                    if (availabilityState != ((StateFlagImpl) flag).isSet()) {
                        if (availabilityState) {
                            MutableResultHolder mutResultHolder = new MutableResultHolder();

                            Dispatcher2.dispatch(reader, new DispatchFunction(mutResultHolder,
                                    reader, (byte) 23));

                            // The holder's value after the dispatch is read as the Handle; if it
                            // is still null, nothing is acquired and reader.handle becomes null.
                            Handle handle = (Handle) mutResultHolder.value;

                            if (handle != null) {
                                handle.acquire();
                            }

                            // Storing the handle lets the opposite transition release this same
                            // object later.
                            reader.handle = handle;
                        } else {
                            Handle handle = reader.handle;

                            if (handle != null) {
                                handle.release();
                            }

                            reader.handle = null;
                        }
                    }
                }

                return result;
            }
            case 4: {
                StateFlag flag = (StateFlag) p1;
                StateFlag provider = (StateFlag) p2;

                Source source = (Source) this.receiver;

                if (source.isAttached()) {
                    boolean visible = ((StateFlagImpl) provider).isSet();

                    if (visible != ((StateFlagImpl) flag).isSet()) {
                        // The callback hears the new visibility before any handle, refresh or
                        // buffer work is done.
                        ActionDispatcher visibilityCallback = source.callback;

                        if (visibilityCallback != null) {
                            visibilityCallback.invoke(visible);
                        }

                        if (visible) {
                            Coroutines.launch(source.getCoroutineScope(), null,
                                    CoroutineStart.UNDISPATCHED, new Work(source, null,
                                            (byte) 12), 1);

                            MutableResultHolder mutResultHolder = new MutableResultHolder();

                            Dispatcher2.dispatch(source, new DispatchFunction(mutResultHolder,
                                    source, (byte) 25));

                            Handle handle = (Handle) mutResultHolder.value;

                            if (handle != null) {
                                handle.acquire();
                            }

                            source.stateHandle = handle;

                            Holder holder = source.contextInfo;

                            // On becoming visible, refresh runs only when contextInfo exists and
                            // is ready; becoming hidden always refreshes after the handle is
                            // released.
                            if (holder != null && holder.isReady()) {
                                source.refresh();
                            }
                        } else {
                            Handle handle = source.stateHandle;

                            if (handle != null) {
                                handle.release();
                            }

                            source.stateHandle = null;

                            source.refresh();
                        }

                        // The lifecycle scope is updated on every visibility change, in either
                        // direction.
                        Lifecycles.getScope(source).update();

                        Stream stream = source.stream;

                        // With a stream present, any previous buffer is rebound wrapped in a
                        // ProviderWrapper and then cleared; becoming visible then binds a fresh
                        // ProviderImpl and keeps it, so the single buffer field never holds a
                        // stale provider.
                        if (stream != null) {
                            ProviderImpl streamProvider = source.buffer;

                            if (visible) {
                                if (streamProvider != null) {
                                    source.bindBuffer(stream, new ProviderWrapper(streamProvider));

                                    source.buffer = null;
                                }

                                ProviderImpl newProvider = new ProviderImpl();

                                source.bindBuffer(stream, newProvider);

                                source.buffer = newProvider;
                            } else if (streamProvider != null) {
                                source.bindBuffer(stream, new ProviderWrapper(streamProvider));

                                source.buffer = null;
                            }
                        }
                    }
                }

                return result;
            }
            case 5: {
                Snapshot snapshot = (Snapshot) p1;
                int index = ((Number) p2).intValue();

                snapshot.getClass();

                ValidityHolder holder = (ValidityHolder) this.receiver;

                holder.getClass();

                // A null entry at the index counts as invalid; for example, a null at index 2
                // stores and returns false without calling getItem.
                boolean value = false;

                if (!snapshot.isNull(index)) {
                    AccessorReader reader = snapshot.getItem(index);

                    value = reader.isValid();
                }

                // The result is both cached in holder.valid and returned, boxed as a Boolean.
                holder.valid = value;

                return value;
            }
            case 6:
            default: {
                Callback3 callback = (Callback3) p1;
                Continuation continuation = (Continuation) p2;

                WorkDatabaseWrapper spannerWrapper = (WorkDatabaseWrapper) this.receiver;

                // The continuation is passed first and the callback second, the reverse of
                // invoke's argument order.
                return Resolver.resolve(continuation, callback, spannerWrapper);
            }
        }

    }

}
