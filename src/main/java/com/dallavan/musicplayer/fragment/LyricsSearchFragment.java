/*
 * Runs a web lyrics search for one song inside an embedded WebView. The song name comes from the
 * arguments, is URL-encoded and appended to a search query, and the page loads with JavaScript on.
 * Two indicators share the load: the progress bar hides once the page is first drawn or finished,
 * while the linear indicator tracks percent progress from the chrome client and resets at each
 * page start. Every callback checks isAdded first, so reports that arrive after the fragment has
 * left its activity touch no views.
 */
package com.dallavan.musicplayer.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.recorder.music.mp3.musicplayer.pro.R;

public class LyricsSearchFragment extends Fragment {

    private static final String ARG_SONG_NAME = "song_name";
    private WebView webView;
    private ProgressBar progressBar;
    private LinearProgressIndicator progressIndicator;

    public static LyricsSearchFragment newInstance(String songName) {
        Bundle args = new Bundle();
        args.putString(ARG_SONG_NAME, songName);
        LyricsSearchFragment fragment = new LyricsSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_lyrics, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(this::onNavigateBack);

        // A missing name gives an empty string, so the query then holds only the keyword.
        String songName = getArguments().getString(ARG_SONG_NAME, "");
        progressBar = view.findViewById(R.id.progress_bar);
        progressIndicator = view.findViewById(R.id.progress_indicator);
        webView = view.findViewById(R.id.web_view);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (isAdded()) {
                    // Reaching 100 hides the indicator; any lower value shows it at that
                    // percentage.
                    if (newProgress == 100) {
                        progressIndicator.setVisibility(View.GONE);
                    } else {
                        progressIndicator.setVisibility(View.VISIBLE);
                        progressIndicator.setProgress(newProgress);
                    }
                }
            }
        });
        webView.setWebViewClient(new LyricsWebViewClient());

        // Example: "Hello World" is encoded to "Hello%20World" before it is appended.
        String url = "https://www.google.com/search?q=lyric " + Uri.encode(songName);
        webView.loadUrl(url);
    }

    private void onNavigateBack(View view) {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Walks back through the web history first and leaves the screen only when no earlier page
     * remains. The toolbar's back arrow skips the history and leaves at once.
     */
    public void navigateBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops pending loads so callbacks stop arriving for a view that is going away, then
        // releases the web view.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroyView();
    }

    private class LyricsWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load every link itself instead of handing it to
            // another app.
            return false;
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
            if (isAdded()) {
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (isAdded()) {
                progressIndicator.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (isAdded()) {
                progressIndicator.setProgress(0);
                progressIndicator.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (isAdded()) {
                progressIndicator.setVisibility(View.GONE);
            }
        }
    }
}
