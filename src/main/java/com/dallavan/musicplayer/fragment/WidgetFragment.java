/*
 * Lets the user add one of four home-screen widget sizes. Each button passes its provider class to
 * pinWidget, which asks the launcher to pin that widget when the platform allows and otherwise
 * opens a step-by-step guide. While the view exists the activity's drawer is locked closed, and
 * onDestroyView unlocks it again.
 */
package com.dallavan.musicplayer.fragment;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallavan.musicplayer.activity.MainActivity;
import com.dallavan.musicplayer.receiver.MusicWidgetProvider;
import com.dallavan.musicplayer.receiver.MusicWidgetProvider4x21;
import com.dallavan.musicplayer.receiver.MusicWidgetProvider4x22;
import com.dallavan.musicplayer.receiver.MusicWidgetProvider4x4;
import com.dallavan.musicplayer.utils.AnalyticsUtils;
import com.recorder.music.mp3.musicplayer.pro.R;

public class WidgetFragment extends Fragment {

    private void pinWidget(Class<?> widget) {
        // Pinning needs API 26 or later, a launcher that supports pin requests, and a device brand
        // that does not contain the listed text. If any of these fails, the code goes straight to
        // the guide.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && AppWidgetManager.getInstance(getContext()).isRequestPinAppWidgetSupported()
                && !Build.BRAND.contains("vivo")) {
            ComponentName componentName = new ComponentName(requireActivity(), widget);
            boolean isPinned = AppWidgetManager.getInstance(getContext()).requestPinAppWidget(componentName, new Bundle(), null);
            // A true result means the pin request reached the launcher, so nothing more is shown.
            // A false result falls through to the guide.
            if (isPinned) {
                return;
            }
        }
        // Pinning is unavailable: show the manual setup guide instead
        requireActivity().getSupportFragmentManager().beginTransaction().add(R.id.content_layout, new WidgetGuideFragment()).addToBackStack(null).commit();
        ((MainActivity) requireActivity()).showInterstitialIfNeeded();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The drawer is only touched when the host is a MainActivity.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setDrawerLock(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((Toolbar) view.findViewById(R.id.toolbar)).setNavigationOnClickListener(this::onNavigateBack);
        view.findViewById(R.id.widget_4x1).setOnClickListener(this::onWidget4x1Click);
        view.findViewById(R.id.widget_4x4).setOnClickListener(this::onWidget4x4Click);
        view.findViewById(R.id.widget_4x2_1).setOnClickListener(this::onWidget4x21Click);
        view.findViewById(R.id.widget_4x2_2).setOnClickListener(this::onWidget4x22Click);

        // Locked closed while this screen is up; onDestroyView undoes it.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setDrawerLock(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        AnalyticsUtils.logEvent("on_screen_widget");
    }

    private void onNavigateBack(View view) {
        // Pops whichever entry is on top of the activity's back stack.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    private void onWidget4x1Click(View view) {
        pinWidget(MusicWidgetProvider.class);
    }

    private void onWidget4x4Click(View view) {
        pinWidget(MusicWidgetProvider4x4.class);
    }

    private void onWidget4x21Click(View view) {
        pinWidget(MusicWidgetProvider4x21.class);
    }

    private void onWidget4x22Click(View view) {
        pinWidget(MusicWidgetProvider4x22.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_widget, container, false);
    }
}
