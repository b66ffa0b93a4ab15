/*
 * Bean parsed from the config reply; AppApiTest parses it with fastjson and reads the first
 * parameter's keys. Every field except ad_switch is nullable, and a missing ad_switch reads as 0.
 */
package com.welnolia.qifufozhu.fozhu.model

import com.welnolia.qifufozhu.fozhu.common.Parameter
import com.welnolia.qifufozhu.fozhu.common.VesionData

/**
 * The server's config (App.Apps.GetConfig): the newest version, the ad switch, key/value
 * parameters (agreement and privacy pages, customer service) and the share link.
 */
class ConfigEntity {
    var version: VesionData? = null
    var current_version: String? = null
    var online_version: String? = null
    var ad_switch: Int = 0
    var parameter: List<Parameter>? = null
    var shareUrl: String? = null
}
