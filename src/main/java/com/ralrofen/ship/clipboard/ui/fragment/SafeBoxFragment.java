/*
 * Shows a list of clips inside its own layout with a toolbar, on top of the list behavior of
 * ClipListFragment. onCreateView inflates SafeBoxBinding, hides the desktop element on its root
 * and hands the binding to adapterHolder. onViewCreated then installs the binding's toolbar on the
 * host activity with an up arrow, and createRecyclerView gives the base class the binding's list.
 * All three read the binding field, so onCreateView must run before the other two.
 */
package com.ralrofen.ship.clipboard.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ClipListFragment;
import unnamed.Coroutines;
import unnamed.DesktopEligibility;
import unnamed.SafeBoxBinding;
import unnamed.ToolbarHost;
import unnamed.Work;
import kotlin.jvm.internal.Intrinsics;

public final class SafeBoxFragment extends ClipListFragment {

    /**
     * Null until onCreateView; each reader checks it and raises the lateinit-style error for
     * "binding" rather than using a null value.
     */
    public SafeBoxBinding binding;

    public SafeBoxFragment() {
        // Launched from the constructor into the fragment's own lifecycle scope, so the work is
        // tied to the fragment and not to its view.
        Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new Work(this, null, (byte) 29), 3);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        inflater.getClass();
        this.binding = SafeBoxBinding.inflate(inflater, parent);
        CoordinatorLayout rootView = binding.root;
        rootView.getClass();
        DesktopEligibility.setDesktopVisible(rootView, false);

        SafeBoxBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        adapterHolder = currentBinding;

        SafeBoxBinding finalBinding = this.binding;
        if (finalBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CoordinatorLayout rootLayout = finalBinding.root;
        rootLayout.getClass();
        return rootLayout;
    }

    @Override
    public final void onViewCreated(Bundle savedInstanceState, View view) {
        view.getClass();
        super.onViewCreated(savedInstanceState, view);
        FragmentActivity activity = requireActivity();
        activity.getClass();
        // The cast throws ClassCastException if the hosting activity does not implement
        // ToolbarHost.
        ToolbarHost host = (ToolbarHost) activity;
        SafeBoxBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        host.setToolbar(currentBinding.toolbar);
        ActionBar actionBar = host.getToolbarActionBar();
        // When getToolbarActionBar returns null after setToolbar, the up arrow is skipped and no
        // error is raised.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public final RecyclerView createRecyclerView() {
        // binding is set only in onCreateView, so calling this earlier takes the lateinit failure (Intrinsics.throwUninitializedPropertyAccessException)
        // path instead of returning a list.
        SafeBoxBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return currentBinding.recyclerView;
    }
}
