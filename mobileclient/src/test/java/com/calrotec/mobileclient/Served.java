package com.calrotec.mobileclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import local.newsserver.NewsServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Runs the app on the local data server: starts screens, waits for their data, reads their views. */
final class Served {
    static NewsServer server;

    /** Starts the data server once and points the app at it. */
    static NewsServer server() throws Exception {
        if (server == null) {
            server = NewsServer.start();
            System.setProperty("mobileclient.server", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds (the data come on background threads). */
    static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    /** Runs Start until it opens the home list, and opens that. */
    static Activity start() throws Exception {
        server();
        // The manifest's FirebaseInitProvider does this on a device; Robolectric starts no providers.
        if (com.google.firebase.FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty())
            com.google.firebase.FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(Start.class).setup();
        return open(ArticleList.class);
    }

    /** Opens the screen the app last started, if it is of the given class, and lets it load. */
    static <T extends Activity> T open(Class<T> cls) throws Exception {
        final Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (!next[0].getComponent().getClassName().equals(cls.getName()))
            throw new AssertionError("started " + next[0].getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, next[0]).setup().get();
        settle();
        return activity;
    }

    /** Lets pending responses arrive. */
    static void settle() throws Exception {
        long end = System.currentTimeMillis() + 1500;
        until(() -> System.currentTimeMillis() > end);
    }

    static ListView list(Activity a, int id) throws Exception {
        ListView list = a.findViewById(id);
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Taps a list row as the user would. */
    static void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The texts of the shown TextViews under the view. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }
}
