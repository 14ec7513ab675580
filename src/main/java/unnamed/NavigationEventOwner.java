package unnamed;

public interface NavigationEventOwner {
    NavEventDispatcher getNavigationEventDispatcher();
}
