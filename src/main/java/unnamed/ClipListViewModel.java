/*
 * Backs a clip list with data from the app database's clip DAO. Clips and folders are exposed as
 * lazily built values. A coroutine on the IO dispatcher is started as soon as the model is
 * constructed.
 */
package unnamed;

import android.app.Application;

import com.ralrofen.ship.clipboard.ClipApplication;
import com.ralrofen.ship.clipboard.database.AppDatabase;

public final class ClipListViewModel extends ViewModelBase {
    public final ClipDataSource clipDao;
    public final LazyValue clipsFlow;
    public final LazyValue foldersFlow;

    public ClipListViewModel() {
        ClipApplication instance = ClipApplication.instance;
        Application app = AppContext.application();
        // The DAO is obtained through the database instance for the application context.
        this.clipDao = AppDatabase.Companion.getInstance(app).clipDao();
        StaticLambda clipsInitializer = new StaticLambda((byte) 13);
        this.clipsFlow = new LazyValue(clipsInitializer);
        ScopeHandle scope = ScopeProvider.scopeOf(this);
        DispatcherBase sharedDispatcher = AppDispatchers.shared;
        IoDispatcher io = IoDispatcher.INSTANCE;
        // The block is launched during construction, in the scope derived from this model, on the
        // IO dispatcher.
        CoroutineBuilders.launch(scope, io, null, new SuspendBlock(this, null, (byte) 1), 2);
        // The folders initializer is bound to this model, unlike the clips initializer, which
        // takes no reference to it.
        BoundLambda foldersInitializer = new BoundLambda(this, (byte) 26);
        this.foldersFlow = new LazyValue(foldersInitializer);
        // Observe the Clip and Folder tables on the IO dispatcher
        FlowOps.flowOn(
                RoomFlows.createFlow(
                        this.clipDao.database,
                        true,
                        new String[]{"Clip", "Folder"},
                        new DaoCallable(this.clipDao, (byte) 10)),
                io);
    }
}
