/*
 * Runs the user-messaging consent flow for an activity. requestConsentInfoUpdate fetches consent
 * information, its success callback loads the form when one is available, and the loaded form is
 * shown only while consent is still REQUIRED. The consentInformation and consentForm fields carry
 * state between these callbacks, so requestConsentInfoUpdate must run first. With a null activity
 * nothing happens.
 */
package com.dallavan.musicplayer

import com.dallavan.musicplayer.activity.MainActivity
import com.dallavan.musicplayer.utils.AnalyticsUtils
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

class ConsentManager(private val activity: MainActivity?) {
    private var consentInformation: ConsentInformation? = null
    private var consentForm: ConsentForm? = null

    private fun loadForm() {
        AnalyticsUtils.logEvent("load_ump_form")
        activity?.let {
            UserMessagingPlatform.loadConsentForm(
                it,
                { form ->
                    consentForm = form
                    // The form is stored before this call because showFormIfRequired reads it from
                    // the field.
                    showFormIfRequired()
                },
                {
                    AnalyticsUtils.logEvent("load_ump_form_error")
                }
            )
        }
    }

    private fun showFormIfRequired() {
        if (consentInformation?.consentStatus != ConsentInformation.ConsentStatus.REQUIRED) return
        activity?.let {
            // On dismissal the status is read again: OBTAINED is logged by name, and any other
            // status is logged with its raw value appended.
            consentForm?.show(it) {
                consentInformation?.let { consent ->
                    if (consent.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
                        AnalyticsUtils.logEvent("ump_consent_OBTAINED")
                    } else {
                        AnalyticsUtils.logEvent("ump_consent_" + consent.consentStatus)
                    }
                }
            }
        }
    }

    fun requestConsentInfoUpdate() {
        val params = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        consentInformation = activity?.applicationContext?.let {
            UserMessagingPlatform.getConsentInformation(it)
        }

        consentInformation?.requestConsentInfoUpdate(
            activity, params,
            {
                consentInformation?.takeIf { it.isConsentFormAvailable }?.let {
                    loadForm()
                }
            },
            {
            }
        )
    }
}
