/*
 * Settings screen that reads and writes the default SharedPreferences for app language,
 * song-history size and keep-screen-on. onCreate must run before any other method here: it loads
 * the preferences and the song-count labels and increments a settings-open counter. onViewCreated
 * then sets up the toolbar, binds the rows and fills their summaries from stored values. Row taps
 * go through onClick, which either toggles keep-screen-on directly or opens a single-choice
 * dialog. The dialog's selection handler saves the choice and updates the summary text.
 */
package com.dallavan.musicplayer.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallavan.core.NativeAdHelper;
import com.dallavan.musicplayer.MyApplication;
import com.dallavan.musicplayer.activity.MainActivity;
import com.dallavan.musicplayer.utils.AnalyticsUtils;
import com.dallavan.musicplayer.utils.DialogUtils;
import com.dallavan.musicplayer.utils.MusicUtils;
import com.dallavan.musicplayer.utils.ToastUtils;
import com.recorder.music.mp3.musicplayer.pro.R;

import java.util.Locale;

public class SettingsFragment extends Fragment implements View.OnClickListener {
    /**
     * Assigned in onCreate. Every preference read below assumes it is already set.
     */
    private SharedPreferences preferences;
    private TextView languageSummary;
    private TextView numOfSongText;
    private TextView screenOnText;
    private SwitchCompat screenOnSwitch;
    /**
     * Loaded from the entries_num_of_songs array. Each label is parsed with Integer.parseInt when
     * saved, and the same strings are used to find the preselected item.
     */
    private String[] songCountEntries;

    /**
     * Uses the stored language code, or the device language if none is saved. It shows that code's
     * name in the default locale, so "fr" shows as "French" on an English device.
     */
    private void showLanguage() {
        try {
            String code = preferences.getString("pref_language", null);
            if (code == null) {
                code = Locale.getDefault().getLanguage();
            }

            Locale locale = new Locale(code);
            languageSummary.setText(locale.getDisplayLanguage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showSongHistoryCount() {
        // Falls back to 50 when no value has been saved yet.
        int count = preferences.getInt("pref_num_of_song_history", 50);
        numOfSongText.setText(String.valueOf(count));
    }

    private void setupToolbar(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.menu_setting);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(this::goBack);
    }

    private void initViews(View rootView) {
        languageSummary = rootView.findViewById(R.id.language_summary);
        numOfSongText = rootView.findViewById(R.id.num_of_song);
        screenOnText = rootView.findViewById(R.id.text_screen_on);
        screenOnSwitch = rootView.findViewById(R.id.switch_screen_on);

        // The switch has no listener of its own. It only mirrors the stored flag, and changes go
        // through the keep_screen_on row click.
        boolean isScreenOn = preferences.getBoolean("pref_keep_screen_on", false);
        if (isScreenOn) {
            screenOnText.setText(R.string.enable);
            screenOnSwitch.setChecked(true);
        } else {
            screenOnText.setText(R.string.disable);
            screenOnSwitch.setChecked(false);
        }

        rootView.findViewById(R.id.keep_screen_on).setOnClickListener(this);
        rootView.findViewById(R.id.language).setOnClickListener(this);
        rootView.findViewById(R.id.num_of_song_history).setOnClickListener(this);
        rootView.findViewById(R.id.feedback).setOnClickListener(this);
        rootView.findViewById(R.id.about).setOnClickListener(this);

        // Premium users get the video-player row and its divider hidden, with no click listener
        // attached.
        if (MyApplication.isPremiumUser()) {
            rootView.findViewById(R.id.video_player_app).setVisibility(View.GONE);
            rootView.findViewById(R.id.divider_video_player).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.video_player_app).setOnClickListener(this);
        }
    }

    /**
     * languages and entries are parallel arrays indexed by which. The code is stored while the
     * display name is shown. The toast says a restart is needed for the change to take effect.
     */
    private void saveLanguage(String[] languages, String[] entries, DialogInterface dialog, int which) {
        preferences.edit()
                .putString("pref_language", languages[which])
                .apply();

        languageSummary.setText(entries[which]);

        ToastUtils.showToast(getActivity(), R.string.restart_to_apply_change, Toast.LENGTH_SHORT);
        dialog.dismiss();
    }

    private void saveSongHistory(DialogInterface dialog, int which) {
        // For example, choosing the entry "100" shows "100" and stores the int 100.
        numOfSongText.setText(songCountEntries[which]);
        preferences.edit()
                .putInt("pref_num_of_song_history", Integer.parseInt(songCountEntries[which]))
                .apply();
        dialog.dismiss();
    }

    private void showLanguageDialog() {
        try {
            String current = preferences.getString("pref_language", null);
            if (current == null) {
                current = Locale.getDefault().getLanguage();
            }

            // Display names are built from the codes in the resource array. If the current
            // language is not among them, index 0 stays preselected. The match ignores case and
            // does not break, so the last match wins.
            String[] languages = getResources().getStringArray(R.array.entries_list_language);
            String[] entries = new String[languages.length];
            int selectedIndex = 0;

            for (int i = 0; i < languages.length; i++) {
                entries[i] = new Locale(languages[i]).getDisplayLanguage();
                if (current.equalsIgnoreCase(languages[i])) {
                    selectedIndex = i;
                }
            }

            Dialog dialog = new AlertDialog.Builder(
                    requireActivity(),
                    R.style.AppCompatAlertDialogStyle
            ).setSingleChoiceItems(entries, selectedIndex, (dialog1, which) -> saveLanguage(languages, entries, dialog1, which)).setNegativeButton(R.string.dialog_btn_cancel, null).create();

            // The animation style is set only when the dialog has a window.
            if (dialog.getWindow() != null) {
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            }

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showSongHistoryDialog() {
        // The preselected item is found by matching the displayed label, so this relies on
        // showSongHistoryCount having set it. A stored value that is not in the array falls back
        // to the first entry.
        String numOfSong = numOfSongText.getText().toString();
        int selectedIndex = 0;

        for (int i = 0; i < songCountEntries.length; i++) {
            if (songCountEntries[i].equalsIgnoreCase(numOfSong)) {
                selectedIndex = i;
                break;
            }
        }

        // Items come from the same array as songCountEntries, so the index passed to
        // saveSongHistory points into both alike.
        Dialog dialog = new AlertDialog.Builder(
                requireActivity(),
                R.style.AppCompatAlertDialogStyle
        ).setSingleChoiceItems(R.array.entries_num_of_songs, selectedIndex, (dialog1, which) -> saveSongHistory(dialog1, which)).setNegativeButton(R.string.dialog_btn_cancel, null).create();

        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }

        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.keep_screen_on:
                // The new state is the inverse of the stored flag, not of the switch. It is then
                // applied to the label, the switch, the activity and the preference.
                boolean enable = !preferences.getBoolean("pref_keep_screen_on", false);
                if (enable) {
                    screenOnText.setText(R.string.enable);
                    screenOnSwitch.setChecked(true);
                } else {
                    screenOnText.setText(R.string.disable);
                    screenOnSwitch.setChecked(false);
                }

                // The activity is told only when it is a MainActivity, but the preference is saved
                // either way.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).setKeepScreenOn(enable);
                }
                preferences.edit()
                        .putBoolean("pref_keep_screen_on", enable)
                        .apply();

                break;
            case R.id.language:
                showLanguageDialog();
                break;
            case R.id.num_of_song_history:
                showSongHistoryDialog();
                break;
            case R.id.video_player_app:
                NativeAdHelper.openStorePage(getContext(), "com.recorder.music.bstech.videoplayer");
                break;
            case R.id.feedback:
                MusicUtils.sendFeedbackEmail(getActivity());
                break;
            case R.id.about:
                try {
                    String versionName;
                    // If the package lookup throws NameNotFoundException, the error is logged and
                    // no dialog is shown.
                    versionName = getActivity().getPackageManager()
                            .getPackageInfo(getActivity().getPackageName(), 0).versionName;
                    String message = getString(R.string.msg_about) + ": " + versionName;
                    DialogUtils.showMessageDialog(
                            getActivity(),
                            getString(R.string.menu_about),
                            message,
                            null
                    );
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    private void goBack(View v) {
        // Back pops the activity's fragment back stack rather than finishing the activity.
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = MusicUtils.getDefaultPreferences(getActivity());
        songCountEntries = getResources().getStringArray(R.array.entries_num_of_songs);

        // Incremented on every onCreate, so a recreated fragment counts as another open.
        int count = preferences.getInt("pref_open_setting_count", 0);
        count++;
        preferences.edit().putInt("pref_open_setting_count", count).apply();

        AnalyticsUtils.logEvent("on_screen_setting");
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initViews binds the summary views before showLanguage and showSongHistoryCount write
        // into them.
        setupToolbar(view);
        initViews(view);
        showLanguage();
        showSongHistoryCount();
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }
}
