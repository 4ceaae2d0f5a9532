/*
 * Hosts a search box above a two-page ViewPager2, with a recent page and a device page, each a
 * SearchTabFragment. Every query change or submit is trimmed and passed to filterSongs on
 * whichever of the two pages currently exists. The public methods fan other events out to the
 * pages the same way: scrolling to the playing song, song updates and delete messages. Pages are
 * looked up by tag in the child fragment manager, so a page not yet created is skipped. The list
 * type from the arguments chooses what the device page shows and its title, and for audiobooks the
 * pager moves to that page once laid out.
 */
package com.dallavan.musicplayer.fragment;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.OneShotPreDrawListener;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.dallavan.musicplayer.utils.AnalyticsUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.recorder.music.mp3.musicplayer.pro.R;

import model.Song;

public class SearchFragment extends Fragment {

    public static final int TAB_RECENT = 0;
    public static final int TAB_DEVICE = 1;
    public static final int TAB_AUDIO_BOOKS = 2;

    public static final String ARG_SEARCH_LIST_TYPE = "search_list_type";

    /**
     * Defaults to TAB_DEVICE. onViewCreated overwrites it from the arguments before the tabs are
     * built, and both newInstance methods set that argument.
     */
    private int searchListType = TAB_DEVICE;

    private SearchView searchView;
    private ViewPager2 viewPager;

    public static class SearchPagerAdapter extends FragmentStateAdapter {

        public static final int PAGE_RECENT = 0;
        public static final int PAGE_DEVICE = 1;
        public static final int PAGE_AUDIO_BOOKS = 2;

        /**
         * Passed to the second page and used to choose its title.
         */
        private final int searchListType;

        public SearchPagerAdapter(int searchListType, @NonNull Fragment fragment) {
            super(fragment);
            this.searchListType = searchListType;
        }

        @Override
        public int getItemCount() {
            return 2;
        }


        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Page 0 always shows recent items. Page 1 shows the list type given to the adapter,
            // so TAB_AUDIO_BOOKS yields an audiobook search on the second page.
            switch (position) {
                case PAGE_RECENT:
                    return SearchTabFragment.newInstance(TAB_RECENT);
                case PAGE_DEVICE:
                    return SearchTabFragment.newInstance(searchListType);
                default:
                    return new SearchTabFragment();
            }
        }

        private String getTabTitle(Context context, int position) {
            switch (position) {
                case PAGE_RECENT:
                    return context.getString(R.string.recent);
                case PAGE_DEVICE:
                    // With searchListType TAB_AUDIO_BOOKS, the second tab reads audio_books; any
                    // other value gives device.
                    return searchListType == SearchFragment.TAB_AUDIO_BOOKS ? context.getString(R.string.audio_books) : context.getString(R.string.device);
                default:
                    return "";
            }
        }

        public View createTabView(Context context, int position) {
            // Inflated without a parent, so the root's layout params from the XML are not applied.
            View root = LayoutInflater.from(context).inflate(R.layout.layout_tab_search, null);
            ((TextView) root.findViewById(R.id.tv_name)).setText(getTabTitle(context, position));
            return root;
        }
    }

    // FragmentStateAdapter tags its pages with "f" + item id
    private Fragment getPageFragment(int position) {
        // Returns null while detached, so each caller's instanceof check also covers that case.
        return isAdded() ? getChildFragmentManager().findFragmentByTag("f" + position) : null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null)
            this.searchListType = getArguments().getInt(ARG_SEARCH_LIST_TYPE);
        setupToolbar(view);
        setupTabs(view);
        AnalyticsUtils.logEvent("on_screen_search");
    }

    private void setupToolbar(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(View v) {
        closeSearch();
    }

    private void setupTabs(View view) {
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
        SearchPagerAdapter adapter = new SearchPagerAdapter(searchListType, this);
        viewPager.setAdapter(adapter);
        // configureTab does nothing. Titles come from the custom views set in the loop below,
        // which runs after attach() has created the tabs.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> configureTab(tab, position));
        mediator.attach();
        // Keeps the neighbour of the current page created, so with two pages both can receive
        // queries.
        viewPager.setOffscreenPageLimit(1);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.createTabView(getContext(), i));
            }
        }
        if (searchListType == TAB_AUDIO_BOOKS) {
            // Waits for the pager's first pre-draw, when it has been laid out, before moving to
            // the device page.
            OneShotPreDrawListener.add(viewPager, this::switchToDeviceTabLater);
        }

        searchView = view.findViewById(R.id.search);
        // Expands the search view at once so the text field is open when the screen appears.
        searchView.onActionViewExpanded();
        SearchManager searchManager = (SearchManager) requireActivity().getSystemService(Context.SEARCH_SERVICE);
        // Links the view to the activity's searchable configuration from the SearchManager.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().getComponentName()));
        // When the field gains focus, the soft keyboard is explicitly requested for the focused
        // view in this layout.
        searchView.setOnQueryTextFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && getActivity() != null) {
                InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.showSoftInput(view.findFocus(), 0);
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchView.clearFocus();
                search(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                search(newText);
                return true;
            }
        });
    }

    private static void configureTab(TabLayout.Tab tab, int position) {
    }

    private void switchToDeviceTabLater() {
        viewPager.setCurrentItem(SearchPagerAdapter.PAGE_DEVICE);
    }

    private void search(String query) {
        applyQuery(query);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops focus from the search field whenever the screen stops.
        searchView.clearFocus();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    /**
     * Equivalent to newInstance(TAB_DEVICE).
     */
    public static SearchFragment newInstance() {
        Bundle args = new Bundle();
        args.putInt(ARG_SEARCH_LIST_TYPE, TAB_DEVICE);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SearchFragment newInstance(int searchListType) {
        Bundle args = new Bundle();
        args.putInt(ARG_SEARCH_LIST_TYPE, searchListType);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void applyQuery(String query) {
        Fragment pageFragment = getPageFragment(SearchPagerAdapter.PAGE_RECENT);
        if (pageFragment instanceof SearchTabFragment) {
            ((SearchTabFragment) pageFragment).filterSongs(query.trim());
        }
        pageFragment = getPageFragment(SearchPagerAdapter.PAGE_DEVICE);
        if (pageFragment instanceof SearchTabFragment) {
            ((SearchTabFragment) pageFragment).filterSongs(query.trim());
        }
    }

    public void refreshPages() {
        Fragment pageFragment = getPageFragment(SearchPagerAdapter.PAGE_RECENT);
        if (pageFragment instanceof SearchTabFragment) {
            ((SearchTabFragment) pageFragment).scrollToPlayingSong();
        }

        pageFragment = getPageFragment(SearchPagerAdapter.PAGE_DEVICE);
        if (pageFragment instanceof SearchTabFragment) {
            ((SearchTabFragment) pageFragment).scrollToPlayingSong();
        }
    }

    public void closeSearch() {
        // Collapses the search view before popping this fragment off the back stack.
        searchView.onActionViewCollapsed();
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    public void refreshDeviceList() {
        Fragment pageFragment = getPageFragment(SearchPagerAdapter.PAGE_DEVICE);
        if (pageFragment instanceof SearchTabFragment) {
            ((SearchTabFragment) pageFragment).refreshSongs();
        }
    }

    public void clearSearchFocus() {
        searchView.clearFocus();
    }

    public void onSongUpdated(Song song, boolean isDelete) {
        Fragment pageFragment = getPageFragment(SearchPagerAdapter.PAGE_RECENT);
        if (pageFragment instanceof SearchTabFragment) {
            ((SearchTabFragment) pageFragment).onSongChanged(song, isDelete);
        }
        pageFragment = getPageFragment(SearchPagerAdapter.PAGE_DEVICE);
        if (pageFragment instanceof SearchTabFragment) {
            ((SearchTabFragment) pageFragment).onSongChanged(song, isDelete);
        }
    }

    public void handleMessage(Message msg) {
        Fragment pageFragment = getPageFragment(SearchPagerAdapter.PAGE_RECENT);
        if (pageFragment instanceof SearchTabFragment) {
            ((SearchTabFragment) pageFragment).onSongDeleted(msg);
        }
        pageFragment = getPageFragment(SearchPagerAdapter.PAGE_DEVICE);
        if (pageFragment instanceof SearchTabFragment) {
            ((SearchTabFragment) pageFragment).onSongDeleted(msg);
        }
    }

    public void showDeviceTab() {
        // Performs the same jump as switchToDeviceTabLater, but on demand.
        viewPager.setCurrentItem(SearchPagerAdapter.PAGE_DEVICE);
    }
}
