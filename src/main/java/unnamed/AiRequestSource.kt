package unnamed

/** Where an AI request run through AiRequestBlock comes from (its reporting and messages go there). */
interface AiRequestSource
