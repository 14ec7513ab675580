/*
 * A base view model that keeps the Application in a public final Context field, set once in the
 * constructor, so subclasses can read it without calling getApplication().
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

/**
 * androidx AndroidViewModel with the application context kept as appContext, so the default
 * view-model factory builds subclasses from the Application.
 */
public class AppViewModel extends AndroidViewModel {
    public final Context appContext;

    public AppViewModel(Application application) {
        super(application);
        this.appContext = application;
    }
}
