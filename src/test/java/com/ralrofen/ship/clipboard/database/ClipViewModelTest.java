package com.ralrofen.ship.clipboard.database;

import static com.ralrofen.ship.clipboard.database.Suspend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.util.List;

import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.Clip;
import unnamed.ClipViewModel;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClipViewModelTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final ClipViewModel viewModel = new ClipViewModel(context);

    @After
    public void closeDatabase() {
        AppDatabase.getInstance(context).close();
        AppDatabase.instance = null;
    }

    @Test
    public void insertTrashRestore() {
        await(c -> viewModel.insertClip("view model clip", c));
        Clip clip = await(c -> viewModel.findByContent("view model clip", c));
        assertNotNull(clip);

        await(c -> viewModel.moveToRecycleBin(new Clip[]{clip}, c));
        assertNull(await(c -> viewModel.findByContent("view model clip", c)));
        assertNotNull(await(c -> viewModel.findRecycledByContent("view model clip", c)));
        List<Clip> trash = await(c -> FlowKt.first(viewModel.getSecondaryClips(), c));
        assertEquals(1, trash.size());

        await(c -> viewModel.restoreFromRecycleBin(new Clip[]{clip}, c));
        assertNotNull(await(c -> viewModel.findByContent("view model clip", c)));
        assertNull(await(c -> viewModel.findRecycledByContent("view model clip", c)));
    }
}
