/*
 * A final subtype of StateHolderBase with an empty body, so all of its behaviour comes from the
 * base class.
 */
package unnamed;

public final class AgentStateHolder extends StateHolderBase {
}
