/*
 * Adds two methods to StatefulSource: an action run against a session, an operation and a lambda,
 * and a condition check.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendableAction extends StatefulSource {
    Object runAction(SessionScope socketSession, BinaryOperation binaryOperation, SuspendLambdaBase suspendLambdaBase);

    Boolean checkCondition(Continuation continuation);
}
