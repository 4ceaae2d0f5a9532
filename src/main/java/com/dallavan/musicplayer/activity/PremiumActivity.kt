/*
 * Shows PremiumFragment as the whole screen content. Leaving with Back finishes the activity and
 * then asks MyApplication for an interstitial, passing the remote-config value narrowed to Int.
 */
package com.dallavan.musicplayer.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dallavan.musicplayer.MyApplication
import com.dallavan.musicplayer.fragment.PremiumFragment
import com.dallavan.musicplayer.utils.RemoteConfigHelper
import com.recorder.music.mp3.musicplayer.pro.R

class PremiumActivity : AppCompatActivity() {

    override fun onBackPressed() {
        finish()
        MyApplication.showInterstitialAd(this, RemoteConfigHelper.getTimeToShowFullAd().toInt())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium)

        // replace drops any fragment restored into main_layout on recreation, so only one
        // PremiumFragment is shown.
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_layout, PremiumFragment())
            .commit()
    }
}
