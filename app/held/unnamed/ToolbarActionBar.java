/*
 * Adapts a Toolbar to the AppActionBar interface and forwards menu events to a Window.Callback.
 * The constructor wraps the toolbar in androidx.appcompat.widget.c, stores the callback, and
 * routes menu item clicks to onMenuItemSelected with feature 0. ensureMenu installs the presenter
 * and builder callbacks on the toolbar once, guarded by menuCreated, and then returns the
 * toolbar's menu. postMenuUpdate schedules PopulateMenuTask on the toolbar, where the menu is
 * cleared and rebuilt through the callback's create and prepare steps for panel 0.
 */
package unnamed;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ToolbarActionBar extends AppActionBar {
    public final PanelCallback actionBarCallback;
    /**
     * Set once ensureMenu has installed the callbacks, so they are never installed twice.
     */
    public boolean menuCreated;
    /**
     * Set the first time panel 0 closes; after that, PanelCallback.onPanelClosed returns at once.
     */
    public boolean menuInitialized;
    public final Runnable menuUpdateTask;

    public final androidx.appcompat.widget.c toolbarWrapper;
    public final Window.Callback windowCallback;
    /**
     * Holds the last visibility sent out, so dispatchMenuVisibilityChanged only notifies on a real
     * change.
     */
    public boolean menuVisible;
    public final ArrayList<AppActionBar.MenuVisibilityListener> menuVisibilityListeners = new ArrayList<>();

    /**
     * Rebuilds the menu from the window callback. Because it is one shared instance, it can be
     * removed and posted again by identity.
     */
    class PopulateMenuTask implements Runnable {
        PopulateMenuTask() {
        }

        @Override // java.lang.Runnable
        public final void run() {
            ToolbarActionBar toolbarActionBar = ToolbarActionBar.this;
            Window.Callback callback = toolbarActionBar.windowCallback;
            Menu menu = toolbarActionBar.ensureMenu();
            // The menu is treated as an androidx.appcompat.view.menu.f only when it is one;
            // otherwise the z() and y() calls are skipped.
            androidx.appcompat.view.menu.f menuBuilder = menu instanceof androidx.appcompat.view.menu.f ? (androidx.appcompat.view.menu.f) menu : null;
            if (menuBuilder != null) {
                menuBuilder.z();
            }
            try {
                menu.clear();
                // The menu keeps its items only if the callback both creates and prepares panel 0.
                // If either call returns false, the menu is cleared again and stays empty.
                if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                    menu.clear();
                }
            } finally {
                // y() runs in finally, so it follows the earlier z() even when a callback throws.
                if (menuBuilder != null) {
                    menuBuilder.y();
                }
            }
        }
    }

    public final class PanelCallback implements CompatDelegate.PanelMenuCallback {
        public PanelCallback() {
        }

        @Override // unnamed.CompatDelegate.PanelMenuCallback
        public final View onCreatePanelView(int featureId) {
            return featureId == 0 ? new View(ToolbarActionBar.this.toolbarWrapper.a.getContext()) : null;
        }

        @Override // unnamed.CompatDelegate.PanelMenuCallback
        public final void onPanelClosed(int featureId) {
            // Only feature 0 matters here, and only on its first close are the wrapper's m flag
            // and menuInitialized set to true.
            if (featureId == 0) {
                ToolbarActionBar toolbarActionBar = ToolbarActionBar.this;
                if (toolbarActionBar.menuInitialized) {
                    return;
                }
                toolbarActionBar.toolbarWrapper.m = true;
                toolbarActionBar.menuInitialized = true;
            }
        }
    }

    public final class ToolbarMenuBuilderCallback implements androidx.appcompat.view.menu.f.a {
        @Override // androidx.appcompat.view.menu.f.a
        public final boolean a(@NonNull androidx.appcompat.view.menu.f menuBuilder, @NonNull MenuItem item) {
            return false;
        }

        public ToolbarMenuBuilderCallback() {
        }

        @Override // androidx.appcompat.view.menu.f.a
        public final void b(@NonNull androidx.appcompat.view.menu.f menuBuilder) {
            ToolbarActionBar toolbarActionBar = ToolbarActionBar.this;
            ActionMenuView actionMenuView = toolbarActionBar.toolbarWrapper.a.a_4;
            androidx.appcompat.widget.a presenter;
            // The menu counts as showing only when the action menu view, its presenter J and J.k()
            // are all present and true; a missing view or presenter counts as not showing.
            boolean menuShowing = actionMenuView != null && (presenter = actionMenuView.J) != null && presenter.k();
            Window.Callback callback = toolbarActionBar.windowCallback;
            // If the menu is showing, feature 108 is reported closed. If not, it is reported
            // opened only when the callback agrees to prepare panel 0.
            if (menuShowing) {
                callback.onPanelClosed(108, menuBuilder);
            } else if (callback.onPreparePanel(0, null, menuBuilder)) {
                callback.onMenuOpened(108, menuBuilder);
            }
        }
    }

    public final class ToolbarMenuPresenterCallback implements androidx.appcompat.view.menu.j.a {
        /**
         * Stops re-entry: a close that starts while another is being handled returns at once, so
         * onPanelClosed is sent once per close.
         */
        public boolean closingInProgress;

        public ToolbarMenuPresenterCallback() {
        }

        @Override // androidx.appcompat.view.menu.j.a
        public final void b(@NonNull androidx.appcompat.view.menu.f menuBuilder, boolean z) {
            if (this.closingInProgress) {
                return;
            }
            this.closingInProgress = true;
            ToolbarActionBar toolbarActionBar = ToolbarActionBar.this;
            toolbarActionBar.toolbarWrapper.n();
            toolbarActionBar.windowCallback.onPanelClosed(108, menuBuilder);
            // Cleared only once n() and onPanelClosed have both returned.
            this.closingInProgress = false;
        }

        @Override // androidx.appcompat.view.menu.j.a
        public final boolean c(@NonNull androidx.appcompat.view.menu.f menuBuilder) {
            // Always reports feature 108 opened and returns true.
            ToolbarActionBar.this.windowCallback.onMenuOpened(108, menuBuilder);
            return true;
        }
    }

    public ToolbarActionBar(@NonNull Toolbar toolbar, CharSequence charSequence, @NonNull CompatDelegate.WindowCallback callback) {
        PopulateMenuTask populateMenuTask = new PopulateMenuTask();
        this.menuUpdateTask = populateMenuTask;
        Toolbar.h clickListener = new Toolbar.h() {
            @Override
            public final boolean onMenuItemClick(@NonNull MenuItem item) {
                ToolbarActionBar.this.windowCallback.onMenuItemSelected(0, item);
                return true;
            }
        };
        androidx.appcompat.widget.c wrapper = new androidx.appcompat.widget.c(toolbar, false);
        this.toolbarWrapper = wrapper;
        // getClass() throws NullPointerException here for a null callback, before any field is
        // assigned.
        callback.getClass();
        this.windowCallback = callback;
        // Stores the callback on the wrapper as well as in windowCallback, so both refer to the
        // same instance.
        wrapper.l = callback;
        toolbar.setOnMenuItemClickListener(clickListener);
        wrapper.setWindowTitle(charSequence);
        this.actionBarCallback = new PanelCallback();
    }

    @Override // unnamed.AppActionBar
    public final boolean collapseActionView() {
        androidx.appcompat.widget.c wrapper = this.toolbarWrapper;
        Toolbar.f expandedPresenter = wrapper.a.f0;
        // Returns false unless the toolbar's f0 and its b field are both non-null; only then is
        // the collapse done, reporting true.
        if (!((expandedPresenter == null || expandedPresenter.b == null) ? false : true)) {
            return false;
        }
        wrapper.collapseActionView();
        return true;
    }

    @Override // unnamed.AppActionBar
    public final void dispatchMenuVisibilityChanged(boolean isVisible) {
        // Repeated calls with the same value do nothing, so listeners are notified only on an
        // actual change.
        if (isVisible == this.menuVisible) {
            return;
        }
        this.menuVisible = isVisible;
        // The size is read once before the loop, so listeners added during dispatch are not called
        // in this round.
        int size = this.menuVisibilityListeners.size();
        for (int i = 0; i < size; i++) {
            this.menuVisibilityListeners.get(i).onMenuVisibilityChanged();
        }
    }

    public final Menu ensureMenu() {
        boolean created = this.menuCreated;
        androidx.appcompat.widget.c wrapper = this.toolbarWrapper;
        if (!created) {
            ToolbarMenuPresenterCallback toolbarMenuPresenterCallback = new ToolbarMenuPresenterCallback();
            ToolbarMenuBuilderCallback toolbarMenuBuilderCallback = new ToolbarMenuBuilderCallback();
            Toolbar toolbar = wrapper.a;
            toolbar.g0 = toolbarMenuPresenterCallback;
            toolbar.h0 = toolbarMenuBuilderCallback;
            ActionMenuView actionMenuView = toolbar.a_4;
            if (actionMenuView != null) {
                actionMenuView.K = toolbarMenuPresenterCallback;
                actionMenuView.L = toolbarMenuBuilderCallback;
            }
            this.menuCreated = true;
        }
        // Returns the toolbar's current menu each time, whether or not the callbacks were just
        // installed.
        return wrapper.a.getMenu();
    }

    @Override // unnamed.AppActionBar
    public final int getDisplayOptions() {
        // Reads the wrapper's b field; showOverflowMenu calls the b() method, which is a different
        // member.
        return this.toolbarWrapper.b;
    }

    @Override // unnamed.AppActionBar
    public final Context getThemedContext() {
        return this.toolbarWrapper.a.getContext();
    }

    @Override // unnamed.AppActionBar
    public final boolean hideOverflowMenu() {
        return this.toolbarWrapper.a.x();
    }

    @Override // unnamed.AppActionBar
    public final boolean showOverflowMenu() {
        return this.toolbarWrapper.b();
    }

    @Override // unnamed.AppActionBar
    public final void setWindowTitle(CharSequence title) {
        this.toolbarWrapper.setWindowTitle(title);
    }

    @Override // unnamed.AppActionBar
    public final void setUnusedFlag(boolean enabled) {
    }

    @Override // unnamed.AppActionBar
    public final void setDefaultDisplayHomeAsUpEnabled(boolean enabled) {
    }

    @Override // unnamed.AppActionBar
    public final boolean postMenuUpdate() {
        androidx.appcompat.widget.c wrapper = this.toolbarWrapper;
        Runnable runnable = this.menuUpdateTask;
        // Removing the task before posting it means several calls in a row leave only one pending
        // run.
        wrapper.a.removeCallbacks(runnable);
        WeakHashMap<View, ViewAnimator> viewAnimators = ViewSupport.viewAnimators;
        // The task runs on the toolbar's next animation frame, not at once, and the method reports
        // true whether or not the post succeeds.
        wrapper.a.postOnAnimation(runnable);
        return true;
    }

    @Override // unnamed.AppActionBar
    public final void onDestroyed() {
    }

    @Override // unnamed.AppActionBar
    public final void cancelMenuUpdate() {
        // Removes a pending menu rebuild; a rebuild already running is not affected.
        this.toolbarWrapper.a.removeCallbacks(this.menuUpdateTask);
    }

    @Override // unnamed.AppActionBar
    public final boolean performKeyShortcut(int i, KeyEvent keyEvent) {
        Menu menuEnsureMenu = ensureMenu();
        if (menuEnsureMenu == null) {
            return false;
        }
        boolean qwerty = true;
        // A null event uses device id -1. Qwerty mode stays on unless the device's keyboard type
        // is 1.
        if (KeyCharacterMap.load(keyEvent != null ? keyEvent.getDeviceId() : -1).getKeyboardType() == 1) {
            qwerty = false;
        }
        menuEnsureMenu.setQwertyMode(qwerty);
        // Runs the shortcut against the menu with flags 0 and returns whether it was performed.
        return menuEnsureMenu.performShortcut(i, keyEvent, 0);
    }

    @Override // unnamed.AppActionBar
    public final boolean handleKeyUp(KeyEvent event) {
        // Action 1 is KeyEvent.ACTION_UP, so the overflow menu opens on key release. Every event
        // is reported as handled.
        if (event.getAction() == 1) {
            showOverflowMenu();
        }
        return true;
    }
}
