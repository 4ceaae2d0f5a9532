/*
 * Lets the user pick songs from the device list and add them either to audiobooks or to one
 * playlist. onViewCreated reads the mode and playlist id, wires the toolbar search, the select-all
 * row and the choose button to a ChooseSongAdapter that shares the songs list, then loads songs on
 * an IO thread and hands them to showSongs on the main thread. Audiobook picks go straight to the
 * activity-scoped AudiobookViewModel. Playlist picks are inserted off the main thread behind a
 * loading overlay, then reported through the "addToPlaylist" fragment result before the fragment
 * pops itself. onStop and onStart hold that report back while the fragment is stopped.
 */
package com.dallavan.musicplayer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallavan.musicplayer.adapter.ChooseSongAdapter;
import com.dallavan.musicplayer.utils.MediaQueries;
import com.recorder.music.mp3.musicplayer.pro.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import model.Song;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import viewmodel.AudiobookViewModel;

public class ChooseTracksFragment extends Fragment {
    public static final int MODE_PLAYLIST = 0;
    public static final int MODE_AUDIOBOOK = 1;
    private static final String ARG_ADD_TO_LIST = "add_to_list";
    private static final String ARG_PLAYLIST_ID = "playlist_id";

    private View layoutLoading;
    private ProgressBar progressBar;
    private TextView emptyText;
    private View selectAllLayout;
    private AppCompatRadioButton selectAllCheckBox;
    private TextView chooseButton;
    private SearchView searchView;

    /**
     * Last text typed in the search box, kept so showSongs can apply it again when the song list
     * arrives after the user started typing.
     */
    private String searchQuery;
    private AudiobookViewModel viewModel;
    /**
     * Holds whichever subscription started last, the song load or the playlist insert;
     * onDestroyView disposes it.
     */
    private Disposable loadDisposable;

    /**
     * Backing list shared with the adapter by reference; showSongs refills it in place and then
     * notifies the adapter, so the list object itself is never replaced.
     */
    private final List<Song> songs = new ArrayList<>();
    private ChooseSongAdapter songAdapter;
    private int addToMode = MODE_PLAYLIST;
    private long playlistId;

    /**
     * isStopped is true between onStop and onStart; while it is true, onAddResult stores the
     * outcome in pendingResultSent and pendingSuccess instead of publishing it.
     */
    private boolean isStopped = false;
    private boolean pendingResultSent = false;
    private boolean pendingSuccess;

    private void setupToolbar(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(this::onNavigationClicked);
        searchView = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchQuery = query;
                // Filtering narrows what the adapter shows; returning false lets the SearchView
                // also run its default submit handling.
                songAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchQuery = newText;
                songAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    /**
     * Stores only the mode, so playlistId stays 0 and onChooseClicked acts only when addTo is
     * MODE_AUDIOBOOK.
     */
    public static ChooseTracksFragment newInstanceForAddTo(int addTo) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_ADD_TO_LIST, addTo);
        ChooseTracksFragment fragment = new ChooseTracksFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores MODE_PLAYLIST together with the id; onChooseClicked runs the insert only when this id
     * is above 0.
     */
    public static ChooseTracksFragment newInstanceForPlaylist(long playlistId) {
        Bundle args = new Bundle();
        args.putInt(ARG_ADD_TO_LIST, MODE_PLAYLIST);
        args.putLong(ARG_PLAYLIST_ID, playlistId);
        ChooseTracksFragment fragment = new ChooseTracksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private Boolean addSongsToPlaylist() throws Exception {
        // Runs on the IO scheduler from onChooseClicked; the Boolean it returns becomes the
        // argument of onAddResult on the main thread.
        return MediaQueries.addSongsToPlaylist(getContext(), playlistId, songAdapter.getSelectedAll());
    }

    private void onAddResult(Boolean success) throws Throwable {
        layoutLoading.setVisibility(View.GONE);
        if (success) {
            Toast.makeText(getContext(), R.string.msg_add_to_playlist_success, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), R.string.msg_add_to_playlist_failed, Toast.LENGTH_SHORT).show();
        }
        // While stopped, publishing the result and popping the back stack wait for onStart, so the
        // back stack is not changed while the fragment is not started.
        if (isStopped) {
            pendingResultSent = true;
            pendingSuccess = success;
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("add_to_success", success);
            getActivity().getSupportFragmentManager().setFragmentResult("addToPlaylist", bundle);
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    private void onError(Throwable e) throws Throwable {
        // A failed insert is reported as a failed add, so the overlay goes and the caller is told.
        onAddResult(false);
    }

    private void onChooseClicked(View v) {
        searchView.clearFocus();
        if (addToMode == MODE_AUDIOBOOK) {
            // The add goes through the shared view model, and the success toast shows right away
            // without waiting for any outcome.
            viewModel.addSongsToAudiobooks(songAdapter.getSelectedAll().toArray(new Song[0]));
            Toast.makeText(getContext(), R.string.msg_add_to_audiobooks_success, Toast.LENGTH_SHORT)
                    .show();
            if (getActivity() != null) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        } else if (addToMode == MODE_PLAYLIST && playlistId > 0) {
            layoutLoading.setVisibility(View.VISIBLE);
            // The overlay stays up until onAddResult or onError hides it, and handleBack ignores
            // presses in the meantime.
            loadDisposable = Observable.fromCallable(this::addSongsToPlaylist)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onAddResult, this::onError);
        }
    }

    private void onSelectAllClicked(View v) {
        int selectedCount = songAdapter.toggleSelectAll();
        updateSelectedCount(selectedCount);
    }

    private void updateSelectedCount(int selectedCount) {
        if (selectedCount > 0) {
            // Fills the count placeholder of add_selected_track, e.g. 3 selected songs give a
            // label carrying 3; at 0 the button is hidden instead.
            String text = String.format(Locale.getDefault(),
                    getString(R.string.add_selected_track), selectedCount);
            chooseButton.setText(text);
            chooseButton.setVisibility(View.VISIBLE);
        } else {
            chooseButton.setVisibility(View.GONE);
        }
        // Checked when the number of selected rows among the filtered ones equals the shown row
        // count, e.g. 4 of 4 visible rows selected checks it and 3 of 4 clears it.
        selectAllCheckBox.setChecked(songAdapter.getSelectedFiltered().size() == songAdapter.getItemCount());
    }

    /**
     * The count argument from the adapter is not used; the total is recounted from getSelectedAll
     * so the label matches the adapter's selection.
     */
    private void onSelectionCountChanged(int count) {
        int totalSelected = songAdapter.getSelectedAll().size();
        updateSelectedCount(totalSelected);
    }

    private void updateSelectAllState() {
        // An empty adapter, such as a search with no match, shows the empty text and hides and
        // unchecks the select-all row.
        if (songAdapter.getItemCount() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            selectAllLayout.setVisibility(View.GONE);
            selectAllCheckBox.setChecked(false);
        } else {
            emptyText.setVisibility(View.GONE);
            selectAllLayout.setVisibility(View.VISIBLE);
            boolean allSelected = songAdapter.getSelectedFiltered().size() == songAdapter.getItemCount();
            selectAllCheckBox.setChecked(allSelected);
        }
    }

    private List loadSongs() throws Exception {
        // Runs on the IO scheduler; the null second argument goes unchanged to
        // MediaQueries.querySongs.
        return MediaQueries.querySongs(getContext(), null);
    }

    private void showSongs(List list) throws Throwable {
        progressBar.setVisibility(View.GONE);
        // An empty result leaves the songs list untouched and shows the empty text; a failed load
        // also arrives here with an empty list.
        if (list.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
            selectAllLayout.setVisibility(View.GONE);
        } else {
            selectAllLayout.setVisibility(View.VISIBLE);
            songs.clear();
            songs.addAll(list);
            songAdapter.notifyDataSetChanged();
            emptyText.setVisibility(View.GONE);

            // A query typed before loading finished is applied to the newly loaded list.
            if (searchQuery != null) {
                songAdapter.getFilter().filter(searchQuery);
            }
        }
    }

    public void handleBack() {
        // Back presses are ignored while the insert overlay shows; otherwise an expanded search is
        // collapsed first, and only a collapsed one leaves the screen.
        if (layoutLoading.getVisibility() == View.VISIBLE) return;
        if (!searchView.isIconified()) {
            searchView.setIconified(true);
        } else {
            if (getActivity() != null) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choose_tracks, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so the view model is shared with that activity's other
        // fragments; getActivity() must be non-null here.
        viewModel = new ViewModelProvider(getActivity()).get(AudiobookViewModel.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops a pending load or insert, so its callbacks cannot reach views of a
        // destroyed layout.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        if (getActivity() != null) {
            // Restores pan mode after onViewCreated switched the window to resize for this screen.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        isStopped = false;
        // Replays the outcome that onAddResult held while stopped, then clears the flag so the
        // result is published once.
        if (pendingResultSent) {
            pendingResultSent = false;
            Bundle bundle = new Bundle();
            // The deferred result reports the outcome the insert had.
            bundle.putBoolean("add_to_success", pendingSuccess);
            getActivity().getSupportFragmentManager().setFragmentResult("addToPlaylist", bundle);
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isStopped = true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        if (getArguments() != null) {
            // With arguments but no mode key the mode defaults to MODE_AUDIOBOOK, while without
            // any arguments the field keeps MODE_PLAYLIST; a missing id leaves 0, which disables
            // the playlist path.
            addToMode = getArguments().getInt(ARG_ADD_TO_LIST, MODE_AUDIOBOOK);
            playlistId = getArguments().getLong(ARG_PLAYLIST_ID, 0);
        }

        // setupToolbar runs before songAdapter is built; its listeners read songAdapter only when
        // a query event arrives.
        setupToolbar(view);

        layoutLoading = view.findViewById(R.id.layout_loading);
        progressBar = view.findViewById(R.id.progress_bar);
        emptyText = view.findViewById(R.id.text_no_item);
        selectAllCheckBox = view.findViewById(R.id.rb_select_all);

        chooseButton = view.findViewById(R.id.btn_choose);
        chooseButton.setOnClickListener(this::onChooseClicked);

        selectAllLayout = view.findViewById(R.id.select_all);
        selectAllLayout.setOnClickListener(this::onSelectAllClicked);

        // The two callbacks let the adapter keep the choose button label and the select-all row in
        // step with selection and filtering.
        songAdapter = new ChooseSongAdapter(songs, this::onSelectionCountChanged, this::updateSelectAllState);
        RecyclerView rcvData = view.findViewById(R.id.rv_list_songs);
        rcvData.setAdapter(songAdapter);

        // Stays hidden until showSongs receives a non-empty list.
        selectAllLayout.setVisibility(View.GONE);

        // A failed query is shown as an empty list rather than as an error.
        loadDisposable = Observable.fromCallable(this::loadSongs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showSongs, e -> showSongs(new ArrayList<>()));
    }

    private void onNavigationClicked(View v) {
        handleBack();
    }

}
