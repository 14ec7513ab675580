package unnamed

/** The steps an agent run goes through: the plan's look-ups (clips, folders, tags, duplicates), then applying. */
enum class AgentPhase { SearchingClips, ReadingFolders, ReadingTags, FindingDuplicates, ApplyingChanges }
