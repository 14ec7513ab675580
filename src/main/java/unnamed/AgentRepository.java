package unnamed;

import android.content.Context;

/**
 * Where the agent's plans come from. Planning itself (the Gemini organizer) is not in this build:
 * the view model's plan gate never lets a request through, so only the context is kept.
 */
public final class AgentRepository {
    public final Context context;

    public AgentRepository(Context context) {
        this.context = context.getApplicationContext();
    }
}
