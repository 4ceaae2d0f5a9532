/*
 * Loads a song list for a list screen and runs play-next, add-to-queue and shuffle actions on it,
 * leaving the actual loading, views and actions to subclasses. After the view is created, LoadTask
 * calls showLoading on the main thread, loadData on a pool thread, then onDataLoaded back on the
 * main thread. Each menu action starts an ActionTask that calls runAction off the main thread
 * behind a dialog, then passes its code to handleResult, which reads the shared songs list.
 * onResume calls onLibraryChanged when the premium flag differs from the value last recorded.
 */
package com.dallavan.musicplayer.fragment;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallavan.musicplayer.MyApplication;
import com.dallavan.musicplayer.utils.MediaQueries;
import com.dallavan.musicplayer.utils.ToastUtils;
import com.recorder.music.mp3.musicplayer.pro.R;

import model.Song;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MediaListFragment extends Fragment implements PlaylistMenuDialog.FragmentActionListener {

    /**
     * Read by handleResult after runAction finishes; null or empty makes every action show a toast
     * instead of acting.
     */
    List<Song> songs;
    /**
     * Holds the premium flag as seen at construction or at the last onResume that found it
     * changed, so a change made while this screen was away is noticed once on return.
     */
    protected final AtomicBoolean lastState = new AtomicBoolean(MyApplication.isPremiumUser());


    protected abstract void loadData();

    protected abstract void initViews(View view);

    protected abstract void runAction();

    protected abstract void onDataLoaded();

    protected abstract void showLoading();

    protected abstract void playShuffled();

    /**
     * Repeats the same load sequence that onViewCreated starts, for subclasses that need a
     * refresh.
     */
    void reloadData() {
        new LoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    // Runs the menu action identified by the code once the songs have been prepared
    private void handleResult(int code) {
        // A code other than these three does nothing, so a new action needs both a case here and a
        // task started with its code.
        switch (code) {
            case 4097:
                if (songs != null && !songs.isEmpty()) {
                    MediaQueries.queueAsNext(getActivity(), songs);
                } else {
                    ToastUtils.showToast(getActivity(), getString(R.string.no_have_song), Toast.LENGTH_SHORT);
                }
                break;
            case 4098:
                if (songs != null && !songs.isEmpty()) {
                    MediaQueries.addSongsToQueue(getActivity(), songs);
                } else {
                    ToastUtils.showToast(getActivity(), getString(R.string.no_have_song), Toast.LENGTH_SHORT);
                }
                break;
            case 4105:
                if (songs != null && !songs.isEmpty()) {
                    playShuffled();
                } else {
                    ToastUtils.showToast(getActivity(), getString(R.string.no_have_song), Toast.LENGTH_SHORT);
                }
                break;
        }
    }

    protected abstract void onLibraryChanged();

    @Override
    public void onResume() {
        super.onResume();
        // Comparing first and then setting means onLibraryChanged runs once per change, not on
        // every resume; for example, false recorded and true now gives one call, and the next
        // resume sees them equal.
        if (lastState.get() != MyApplication.isPremiumUser()) {
            lastState.set(MyApplication.isPremiumUser());
            onLibraryChanged();
        }
    }

    @Override
    public void playNext() {
        // Each call starts a separate task on the thread pool, so two quick taps can run runAction
        // twice in parallel.
        new ActionTask(this, 4097).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void addToQueue() {
        new ActionTask(this, 4098).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_playlists, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // The list becomes an empty list here, before the load starts; until this point it is
        // null, which handleResult also treats as having no songs.
        songs = new ArrayList<>();
        new LoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void shuffle() {
        new ActionTask(this, 4105).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Lets the static ActionTask hand its code back through the fragment it still references.
     */
    static void dispatchResult(MediaListFragment fragment, int requestCode) {
        fragment.handleResult(requestCode);
    }

    /**
     * Runs runAction off the main thread behind a waiting dialog, then hands the request code back
     * to the fragment. Codes: 4097 for playNext, 4098 for addToQueue, 4105 for shuffle.
     */
    private static class ActionTask extends AsyncTask<Void, Void, Void> {

        int code;
        WeakReference<MediaListFragment> fragmentRef;
        ProgressDialog progressDialog;

        ActionTask(MediaListFragment fragment, int code) {
            this.code = code;
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // runAction runs on a pool thread, so anything it does to views must be posted back to
            // the main thread.
            if (fragmentRef.get() != null) fragmentRef.get().runAction();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // A fragment that has left its activity (the screen was rotated or closed) gets no
            // result, and the dialog went with that activity's window.
            if (fragmentRef.get() != null && !fragmentRef.get().isAdded()) return;
            if (progressDialog.isShowing()) progressDialog.dismiss();
            if (fragmentRef.get() != null) {
                MediaListFragment.dispatchResult(fragmentRef.get(), code);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (fragmentRef.get() != null) {
                progressDialog =
                        new ProgressDialog(fragmentRef.get().getActivity());
                progressDialog.setMessage(
                        fragmentRef.get().getString(R.string.dialog_waiting));
                progressDialog.show();
            }

        }
    }

    /**
     * Drives the three load steps in order, holding the fragment weakly so a running load does not
     * keep a destroyed screen alive.
     */
    private static class LoadTask extends AsyncTask<Void, Void, Void> {

        WeakReference<MediaListFragment> fragmentRef;

        LoadTask(MediaListFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before loadData, so the loading state is visible while data
            // is fetched.
            if (fragmentRef.get() != null) fragmentRef.get().showLoading();
        }

        @Override
        protected Void doInBackground(Void... params) {
            if (fragmentRef.get() != null) {
                // Runs on a pool thread; THREAD_POOL_EXECUTOR lets two reloads overlap rather than
                // queue.
                fragmentRef.get().loadData();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (fragmentRef.get() != null) {
                // Runs on the main thread only after loadData has returned, so views can be filled
                // from what it produced.
                fragmentRef.get().onDataLoaded();
            }
        }
    }
}
