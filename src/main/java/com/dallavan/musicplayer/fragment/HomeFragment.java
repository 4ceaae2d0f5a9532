/*
 * Home screen with a six-page ViewPager2 and matching tabs for all music, albums, artists,
 * playlists, favorites and history, plus buttons for the drawer, search and the premium screen.
 * HomePagerAdapter builds each page lazily, and onViewCreated attaches a TabLayoutMediator that
 * titles the tabs by position. The public refresh, update, remove and notify methods let outside
 * code reach a page by position: getFragmentAt looks the page up in the child fragment manager,
 * and each method acts only if the page exists and has the expected class. onStart and onStop
 * toggle the drawer lock and the premium animation, and onResume hides the animation for premium
 * users.
 */
package com.dallavan.musicplayer.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.dallavan.musicplayer.MyApplication;
import com.dallavan.musicplayer.activity.MainActivity;
import com.dallavan.musicplayer.activity.PremiumActivity;
import com.dallavan.musicplayer.utils.AnalyticsUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.recorder.music.mp3.musicplayer.pro.R;

import model.Song;

public class HomeFragment extends Fragment {
    /**
     * Assigned in setupViewPager; getCurrentFragment reads its current item, so refreshCurrentTab
     * needs the view to exist.
     */
    private ViewPager2 viewPager;
    private LottieAnimationView animationView;
    /**
     * Set in onAttach only when the host is a MainActivity; the drawer calls below are skipped
     * while it stays null.
     */
    private MainActivity mainActivity = null;

    /**
     * Set up the navigation, search and premium buttons
     */
    private void setupButtons(View view) {
        view.findViewById(R.id.btn_nav).setOnClickListener(v -> onNavClicked(v));

        view.findViewById(R.id.btn_search).setOnClickListener(v -> onSearchClicked(v));

        animationView = view.findViewById(R.id.animation_view);

        animationView.setOnClickListener(v -> onVipClicked(v));
    }

    /**
     * Set text for each tab
     */
    private static void setTabTitle(TabLayout.Tab tab, int position) {
        // A position without a case leaves its tab untitled; the cases cover all six pages counted
        // by PAGE_COUNT.
        switch (position) {
            case HomePagerAdapter.PAGE_ALL_MUSIC:
                tab.setText(R.string.title_all_musics);
                break;
            case HomePagerAdapter.PAGE_ALBUMS:
                tab.setText(R.string.albums);
                break;
            case HomePagerAdapter.PAGE_ARTISTS:
                tab.setText(R.string.artists);
                break;
            case HomePagerAdapter.PAGE_PLAYLISTS:
                tab.setText(R.string.playlists);
                break;
            case HomePagerAdapter.PAGE_FAVORITES:
                tab.setText(R.string.title_all_favorites);
                break;
            case HomePagerAdapter.PAGE_HISTORY:
                tab.setText(R.string.history);
                break;
        }
    }

    /**
     * Replace the content layout with the given fragment and add it to the back stack
     */
    private void showFragment(Fragment fragment) {
        // replace with addToBackStack removes home from the container, so home gets onStop now and
        // builds its view again when Back pops the new fragment.
        if (getActivity() == null) return;
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_layout, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Set up view pager and tab layout
     */
    private void setupViewPager(View view) {
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);

        HomePagerAdapter pagerAdapter = new HomePagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        // One page on each side of the visible one is kept built; farther pages can be missing,
        // and the per-tab methods below then do nothing for them.
        viewPager.setOffscreenPageLimit(1);

        TabLayoutMediator mediator =
                new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> setTabTitle(tab, position));
        mediator.attach();
    }

    /**
     * Only the three SongListFragment pages get the change; the albums, artists and playlists
     * pages are not touched.
     */
    public void removeSongFromAllTabs(Song song) {
        removeSongFromTab(song, HomePagerAdapter.PAGE_ALL_MUSIC);
        removeSongFromTab(song, HomePagerAdapter.PAGE_FAVORITES);
        removeSongFromTab(song, HomePagerAdapter.PAGE_HISTORY);
    }

    /**
     * Removes the song from the tab's list; a tab whose fragment is not
     * built yet is skipped.
     */
    public void removeSongFromTab(Song song, int tab) {
        Fragment fragment = getFragmentAt(tab);
        if (fragment instanceof SongListFragment) {
            ((SongListFragment) fragment).removeSongFromList(song);
        }
    }

    public void refreshAllTabs() {
        refreshTab(HomePagerAdapter.PAGE_ALL_MUSIC);
        refreshTab(HomePagerAdapter.PAGE_FAVORITES);
        refreshTab(HomePagerAdapter.PAGE_HISTORY);
    }

    /**
     * Like the other per-tab methods, this does nothing when the page was never built or has been
     * removed.
     */
    public void refreshTab(int tab) {
        Fragment fragment = getFragmentAt(tab);
        if (fragment instanceof SongListFragment) {
            ((SongListFragment) fragment).refreshAfterPlayback();
        }
    }

    public void notifyAllTabsChanged() {
        notifyTabChanged(HomePagerAdapter.PAGE_ALL_MUSIC);
        notifyTabChanged(HomePagerAdapter.PAGE_FAVORITES);
        notifyTabChanged(HomePagerAdapter.PAGE_HISTORY);
    }

    /**
     * Asks the song page to scroll to the playing song; no data is reloaded.
     */
    public void notifyTabChanged(int tab) {
        Fragment fragment = getFragmentAt(tab);
        if (fragment instanceof SongListFragment) {
            ((SongListFragment) fragment).scrollToPlayingSong();
        }
    }

    /**
     * Acts on the visible page only when it is a song page, so on albums, artists or playlists
     * nothing happens.
     */
    public void refreshCurrentTab() {
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof SongListFragment) {
            ((SongListFragment) fragment).loadSongs();
        }
    }

    /**
     * Updates the song in each song tab, passing isDelete through.
     */
    public void updateSongInAllTabs(Song song, boolean isDelete) {
        updateSongInTab(song, isDelete, HomePagerAdapter.PAGE_ALL_MUSIC);
        updateSongInTab(song, isDelete, HomePagerAdapter.PAGE_FAVORITES);
        updateSongInTab(song, isDelete, HomePagerAdapter.PAGE_HISTORY);
    }

    public void updateSongInTab(Song song, boolean isDelete, int tab) {
        Fragment fragment = getFragmentAt(tab);
        if (fragment instanceof SongListFragment) {
            ((SongListFragment) fragment).updateSongInList(song, isDelete);
        }
    }

    public void refreshAllMusicTab() {
        Fragment fragment = getFragmentAt(HomePagerAdapter.PAGE_ALL_MUSIC);
        if (fragment instanceof SongListFragment) {
            ((SongListFragment) fragment).loadSongs();
        }
    }

    public void refreshArtistsTab() {
        Fragment fragment = getFragmentAt(HomePagerAdapter.PAGE_ARTISTS);
        if (fragment instanceof ArtistListFragment) {
            ((ArtistListFragment) fragment).reloadData();
        }
    }

    public void refreshFavoritesTab() {
        Fragment fragment = getFragmentAt(HomePagerAdapter.PAGE_FAVORITES);
        if (fragment instanceof SongListFragment) {
            ((SongListFragment) fragment).loadSongs();
        }
    }

    public void refreshHistoryTab() {
        Fragment fragment = getFragmentAt(HomePagerAdapter.PAGE_HISTORY);
        if (fragment instanceof SongListFragment) {
            ((SongListFragment) fragment).loadSongs();
        }
    }

    public void refreshPlaylistsTab() {
        Fragment fragment = getFragmentAt(HomePagerAdapter.PAGE_PLAYLISTS);
        if (fragment instanceof PlaylistFragment) {
            ((PlaylistFragment) fragment).reloadData();
        }
    }

    /**
     * Inner, non-static class so createFragment can call the outer fragment's getString for page
     * titles. The page constants double as the positions used by setTabTitle and the lookup tag
     * used by getFragmentAt.
     */
    public class HomePagerAdapter extends FragmentStateAdapter {
        static final int PAGE_ALL_MUSIC = 0;
        static final int PAGE_ALBUMS = 1;
        static final int PAGE_ARTISTS = 2;
        static final int PAGE_PLAYLISTS = 3;
        static final int PAGE_FAVORITES = 4;
        static final int PAGE_HISTORY = 5;
        static final int PAGE_COUNT = 6;

        HomePagerAdapter(Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Each page is built when ViewPager2 first needs it, and its screen event is logged at
            // that moment, which can be while it is only the off-screen neighbor.
            Fragment fragment;
            switch (position) {
                case PAGE_ALL_MUSIC:
                    AnalyticsUtils.logEvent("on_screen_all_music");
                    // The three song pages share SongListFragment and differ only in the arguments
                    // passed to newSongListFragment.
                    fragment = SongListFragment.newSongListFragment(7, getString(R.string.title_all_musics), -1L);
                    break;
                case PAGE_HISTORY:
                    AnalyticsUtils.logEvent("on_screen_history");
                    fragment = SongListFragment.newSongListFragment(2, getString(R.string.title_all_history), -2L);
                    break;
                case PAGE_FAVORITES:
                    AnalyticsUtils.logEvent("on_screen_favorites");
                    fragment = SongListFragment.newSongListFragment(1, getString(R.string.title_all_favorites), -3L);
                    break;
                case PAGE_PLAYLISTS:
                    AnalyticsUtils.logEvent("on_screen_playlist");
                    fragment = PlaylistFragment.newInstance();
                    break;
                case PAGE_ARTISTS:
                    AnalyticsUtils.logEvent("on_screen_artists");
                    fragment = ArtistListFragment.newInstance();
                    break;
                case PAGE_ALBUMS:
                    AnalyticsUtils.logEvent("on_screen_albums");
                    fragment = AlbumListFragment.newInstance();
                    break;
                // Not reached while getItemCount returns PAGE_COUNT, since ViewPager2 asks only
                // for positions 0 to 5.
                default:
                    fragment = null;
                    break;
            }

            return fragment;
        }

        @Override
        public int getItemCount() {
            return PAGE_COUNT;
        }
    }


    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getActivity() instanceof MainActivity) {
            mainActivity = ((MainActivity) getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onStart, so a premium state that changed while this screen was in the
        // background also hides the button here.
        if (MyApplication.isPremiumUser()) {
            if (animationView.isAnimating()) {
                animationView.cancelAnimation();
            }
            animationView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!MyApplication.isPremiumUser()) {
            animationView.playAnimation();
        }


        if (mainActivity != null) {
            // The drawer is unlocked only while home is started; onStop locks it closed, so
            // screens opened over home by showFragment have a locked drawer.
            mainActivity.setDrawerLock(androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_UNLOCKED);
        }


    }

    @Override
    public void onStop() {
        // Stops the animation while the screen is not visible; onStart restarts it for non-premium
        // users.
        if (animationView.isAnimating()) {
            animationView.cancelAnimation();
        }
        if (mainActivity != null) {
            mainActivity.setDrawerLock(androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
        super.onStop();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupButtons(view);
        setupViewPager(view);
        AnalyticsUtils.logEvent("on_screen_home");
    }

    private Fragment getCurrentFragment() {
        return getFragmentAt(viewPager.getCurrentItem());
    }

    private Fragment getFragmentAt(int position) {
        // FragmentStateAdapter tags each page "f" plus its item id, which with the default ids
        // equals the position, e.g. the favorites page is "f4"; the result is null if that page is
        // not currently built.
        return getChildFragmentManager().findFragmentByTag("f" + position);
    }

    private void onSearchClicked(View v) {
        showFragment(SearchFragment.newInstance());
    }

    private void onNavClicked(View view) {
        if (mainActivity != null) {
            mainActivity.openDrawer();
        }
    }

    private void onVipClicked(View v) {
        startActivity(new Intent(getContext(), PremiumActivity.class));
        AnalyticsUtils.logEvent("on_go_vip_clicked");
    }
}
