package unnamed

/** The listener `SimpleClipItemViewBinder` keeps for its rows' clip actions (the binder calls none of it). */
interface ClipActionListener
