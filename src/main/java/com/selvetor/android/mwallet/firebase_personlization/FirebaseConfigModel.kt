/*
 * Holds one remote-config entry describing a screen to show: its title, UI type, English and
 * Arabic HTML, targeting fields, navigation type and privacy-policy settings. It is Serializable
 * with a fixed serialVersionUID. equals, hashCode and toString are written by hand over the
 * constructor properties, so all three must be kept in step when a property is added.
 */
package com.selvetor.android.mwallet.firebase_personlization

import com.selvetor.android.mwallet.controller.Controller
import com.selvetor.android.mwallet.firebase_personlization.model.PrivacyPolicyConfig

import java.io.Serializable

/**
 * app_version_android defaults to Controller.getAppVersion(), read when the object is built.
 * privacyPolicyConfig defaults to a new PrivacyPolicyConfig, not null.
 */
class FirebaseConfigModel(
    private val title: String?,
    private val uiType: Int,
    var statusCode: Int?,
    val targetUsers: String?,
    val platform: String? = null,
    val NoOfViews: Int? = null,
    val isActive: Boolean,
    val app_version_android: String = Controller.getAppVersion(),
    private val html: String?,
    private val htmlAr: String?,
    private val hideCloseButton: Boolean,
    private val navigationType: Int,
    val privacyPolicyConfig: PrivacyPolicyConfig? = PrivacyPolicyConfig()
) : Serializable {
    // Comma-separated targetUsers split into a list, or null when not set
    val targetUsersList: List<String>?
        get() = targetUsers?.split(",")?.toList()
    /**
     * This field, segment and screenName are declared in the body, so equals, hashCode and
     * toString ignore them. Two models that differ only in these fields compare equal.
     */
    var isLanguageAr = false

    /** The subscribers' segment the model targets; null targets every segment. */
    val segment: String? = null

    /** The screen the model is shown on. */
    var screenName: String? = null

    /**
     * Compares every constructor property, private ones included, so a model equals another only
     * when all of its configuration matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirebaseConfigModel) return false
        if (title != other.title) return false
        if (uiType != other.uiType) return false
        return if (statusCode != other.statusCode) false else statusCode == other.statusCode && targetUsers == other.targetUsers && platform == other.platform && NoOfViews == other.NoOfViews && isActive == other.isActive && app_version_android == other.app_version_android && html == other.html && htmlAr == other.htmlAr && hideCloseButton == other.hideCloseButton && navigationType == other.navigationType && privacyPolicyConfig == other.privacyPolicyConfig
    }

    /**
     * Combines the same properties as equals, multiplying by 31 at each step; nulls count as 0 and
     * booleans as 1 or 0. For example, a null title with uiType 2 gives 0*31+2 = 2 after two
     * steps.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + uiType
        result = 31 * result + (statusCode?.hashCode() ?: 0)
        result = 31 * result + (targetUsers?.hashCode() ?: 0)
        result = 31 * result + (platform?.hashCode() ?: 0)
        result = 31 * result + (NoOfViews?.hashCode() ?: 0)
        result = 31 * result + (if (isActive) 1 else 0)
        result = 31 * result + app_version_android.hashCode()
        result = 31 * result + (html?.hashCode() ?: 0)
        result = 31 * result + (htmlAr?.hashCode() ?: 0)
        result = 31 * result + (if (hideCloseButton) 1 else 0)
        result = 31 * result + navigationType
        result = 31 * result + (privacyPolicyConfig?.hashCode() ?: 0)

        return result
    }

    /**
     * The output includes html and htmlAr in full, so it can be long.
     */
    override fun toString(): String {
        return "FirebaseConfigModel(title=$title, uiType=$uiType, statusCode=$statusCode, targetUsers=$targetUsers, platform=$platform, NoOfViews=$NoOfViews, isActive=$isActive, app_version_android=$app_version_android, html=$html, htmlAr=$htmlAr, hideCloseButton=$hideCloseButton, navigationType=$navigationType, PrivacyPolicyConfig=$privacyPolicyConfig)"
    }


    companion object {
        /**
         * Serialized instances only deserialize while this value stays the same.
         */
        private const val serialVersionUID = 4195320621677276129L
    }
}
