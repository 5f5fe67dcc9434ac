/*
 * Holds app-wide shared values in one Kotlin object: language codes, the current language, the
 * install-source value used by webParams, legal and help addresses taken from Utils, two counters,
 * share and identity fields, and a table that turns a region name into a localized display name
 * and a flag icon. Kotlin builds every stored property, in order of declaration, the first time
 * any member of Constant is touched. That means the Utils calls and every getString call run at
 * that moment, and getString needs MyApplication.context to be ready by then. Display names in
 * nameToBean are looked up only once at that point and stay fixed afterwards. In mapOf, a key
 * given twice keeps its last pair; each repeated key here carries the same value both times, so
 * lookups give the same result either way.
 */
package com.brisator.vpn.constant

import com.brisator.vpn.MyApplication
import com.brisator.vpn.R
import com.brisator.vpn.bean.MapBean
import com.brisator.vpn.util.Utils
import java.util.Locale

/**
 * As a Kotlin object, Constant is a single instance shared by every caller. Any assignment to one
 * of its var fields is what every later read in the app gets, so these fields act as process-wide
 * state rather than per-screen values.
 */
object Constant {
    /**
     * These are language-only codes. Locale.JAPANESE.language gives "ja", and KO, DE and FR in the
     * same way give "ko", "de" and "fr", each a lowercase two-letter code with no region part.
     */
    val JA: String = Locale.JAPANESE.language
    val KO: String = Locale.KOREAN.language
    /**
     * forLanguageTag followed by toLanguageTag returns the same well-formed tag, so TH holds "th".
     * ES, PT and AR likewise hold "es", "pt" and "ar", the same form as the .language values
     * around them.
     */
    val TH: String = Locale.forLanguageTag("th").toLanguageTag()
    val ES: String = Locale.forLanguageTag("es").toLanguageTag()
    val DE: String = Locale.GERMAN.language
    val PT: String = Locale.forLanguageTag("pt").toLanguageTag()
    val AR: String = Locale.forLanguageTag("ar").toLanguageTag()
    val FR: String = Locale.FRENCH.language
    /**
     * TRADITIONAL_CHINESE is zh-TW, but .language keeps only the language part. ZH is therefore
     * just "zh", the same value simplified Chinese would give, so it cannot tell the two scripts
     * apart.
     */
    val ZH: String = Locale.TRADITIONAL_CHINESE.language

    /**
     * The current language starts as "EN" in uppercase. None of the constants above holds an
     * English code, and == on Kotlin strings is case-sensitive, so "EN" matches none of them.
     * Callers overwrite this field to change it.
     */
    var language: String = "EN"

    /**
     * Starts empty and is read by webParams on every access, so assigning it changes each later
     * webParams result. For example, setting it to "abc" makes webParams return
     * "?pid=100273&custom=abc". Reads made before the assignment keep the older text.
     */
    var fromSite: String = ""

    /**
     * Built on each read, so it carries fromSite as it stands then: "?pid=100273&custom=" until
     * the install source is known.
     */
    val webParams get() = StringBuilder("?pid=100273&custom=").append(fromSite).toString()

    /**
     * Filled once from Utils.getTerms when Constant is first initialized. As a var it can be
     * replaced later, but nothing in this object recomputes it, for instance after language
     * changes. Any refresh has to be an explicit assignment.
     */
    var terms: String = Utils.getTerms()

    /**
     * Set once from Utils.getEula at first initialization. Like terms, it keeps that value until
     * some caller assigns a new one.
     */
    var eula: String = Utils.getEula()

    /**
     * Set once from Utils.getForgotUrl at first initialization. It keeps that value until some
     * caller assigns a new one.
     */
    var forgotUrl: String = Utils.getForgotUrl()

    /**
     * Set once from Utils.getContactSupport at first initialization. It keeps that value until
     * some caller assigns a new one.
     */
    var contactSupport: String = Utils.getContactSupport()

    /**
     * Set once from Utils.getUserGuide at first initialization. It keeps that value until some
     * caller assigns a new one.
     */
    var userGuide: String = Utils.getUserGuide()

    /**
     * A mutable Int starting at 0 that callers read and write. This object neither resets it nor
     * limits its range.
     */
    var receiveTime = 0

    /**
     * A mutable Int starting at 0, kept alongside receiveTime. This object neither resets it nor
     * limits its range.
     */
    var sendTime = 0

    // Maps a region name to its localized display name and flag icon.
    val nameToBean = mapOf(
        Pair("北京", MapBean(getString(R.string.China_Mainland), R.mipmap.ic_country_china_mainland)),
        Pair("上海", MapBean(getString(R.string.Shanghai), R.mipmap.ic_country_china_mainland)),
        Pair("天津", MapBean(getString(R.string.Tianjin), R.mipmap.ic_country_china_mainland)),
        Pair("重庆", MapBean(getString(R.string.Chongqing), R.mipmap.ic_country_china_mainland)),
        Pair("河北", MapBean(getString(R.string.Hebei_Province), R.mipmap.ic_country_china_mainland)),
        Pair("山西", MapBean(getString(R.string.Shanxi_Province), R.mipmap.ic_country_china_mainland)),
        Pair("辽宁", MapBean(getString(R.string.Liaoning_Province), R.mipmap.ic_country_china_mainland)),
        Pair("吉林", MapBean(getString(R.string.Jilin_Province), R.mipmap.ic_country_china_mainland)),
        Pair("黑龙江", MapBean(getString(R.string.Heilongjiang_Province), R.mipmap.ic_country_china_mainland)),
        Pair("江苏", MapBean(getString(R.string.Jiangsu_Province), R.mipmap.ic_country_china_mainland)),
        Pair("浙江", MapBean(getString(R.string.Zhejiang_Province), R.mipmap.ic_country_china_mainland)),
        Pair("安徽", MapBean(getString(R.string.Anhui_Province), R.mipmap.ic_country_china_mainland)),
        Pair("福建", MapBean(getString(R.string.Fujian_Province), R.mipmap.ic_country_china_mainland)),
        Pair("江西", MapBean(getString(R.string.Jiangxi_Province), R.mipmap.ic_country_china_mainland)),
        Pair("山东", MapBean(getString(R.string.Shandong_Province), R.mipmap.ic_country_china_mainland)),
        Pair("河南", MapBean(getString(R.string.Henan_Province), R.mipmap.ic_country_china_mainland)),
        Pair("甘肃", MapBean(getString(R.string.Gansu_Province), R.mipmap.ic_country_china_mainland)),
        Pair("广东", MapBean(getString(R.string.Guangdong_Province), R.mipmap.ic_country_china_mainland)),
        Pair("广西", MapBean(getString(R.string.Guangxi_Province), R.mipmap.ic_country_china_mainland)),
        Pair("贵州", MapBean(getString(R.string.Guizhou_Province), R.mipmap.ic_country_china_mainland)),
        Pair("海南", MapBean(getString(R.string.Hainan_Province), R.mipmap.ic_country_china_mainland)),
        Pair("湖北", MapBean(getString(R.string.Hubei_Province), R.mipmap.ic_country_china_mainland)),
        Pair("湖南", MapBean(getString(R.string.Hunan_Province), R.mipmap.ic_country_china_mainland)),
        Pair("吉林", MapBean(getString(R.string.Jilin_Province), R.mipmap.ic_country_china_mainland)),
        Pair("江苏", MapBean(getString(R.string.Jiangsu_Province), R.mipmap.ic_country_china_mainland)),
        Pair("内蒙古", MapBean(getString(R.string.Nei_Monggol_Autonomous_Region), R.mipmap.ic_country_china_mainland)),
        Pair("宁夏", MapBean(getString(R.string.Ningxia_Hui_Autonomous_Region), R.mipmap.ic_country_china_mainland)),
        Pair("青海", MapBean(getString(R.string.Qinghai_Province), R.mipmap.ic_country_china_mainland)),
        Pair("陕西", MapBean(getString(R.string.Shaanxi_Province), R.mipmap.ic_country_china_mainland)),
        Pair("四川", MapBean(getString(R.string.Sichuan_Province), R.mipmap.ic_country_china_mainland)),
        Pair("云南", MapBean(getString(R.string.Yunnan_Province), R.mipmap.ic_country_china_mainland)),
        Pair("澳门", MapBean(getString(R.string.macau), R.mipmap.ic_country_macao_china)),
        Pair("中国", MapBean(getString(R.string.China), R.mipmap.ic_country_china_mainland)),
        Pair(
            "Hong Kong",
            MapBean(getString(R.string.Hong_Kong_Special_Administrative_Region), R.mipmap.ic_country_hong_kong_china)
        ),
        Pair("阿富汗", MapBean(getString(R.string.Afghanistan), R.mipmap.ic_country_afghanistan)),
        Pair("阿曼", MapBean(getString(R.string.Oman), R.mipmap.ic_country_oman)),
        Pair("阿塞拜疆", MapBean(getString(R.string.Azerbaijan), R.mipmap.ic_country_azerbaijan)),
        Pair("埃及", MapBean(getString(R.string.Egypt), R.mipmap.ic_country_egypt)),
        Pair("埃塞俄比亚", MapBean(getString(R.string.Ethiopia), R.mipmap.ic_country_ethiopia)),
        Pair("爱尔兰", MapBean(getString(R.string.Ireland), R.mipmap.ic_country_ireland)),
        Pair("爱沙尼亚", MapBean(getString(R.string.Estonia), R.mipmap.ic_country_estonia)),
        Pair("安道尔", MapBean(getString(R.string.Andorra), R.mipmap.ic_country_andorra)),
        Pair("安哥拉", MapBean(getString(R.string.Angola), R.mipmap.ic_country_angola)),
        Pair("安圭拉岛", MapBean(getString(R.string.Anguilla), R.mipmap.ic_country_anguilla)),
        Pair("奥地利", MapBean(getString(R.string.Austria), R.mipmap.ic_country_austria)),
        Pair("Australia", MapBean(getString(R.string.Australia), R.mipmap.ic_country_australia)),
        Pair("巴巴多斯", MapBean(getString(R.string.Barbados), R.mipmap.ic_country_barbados)),
        Pair("巴基斯坦", MapBean(getString(R.string.Pakistan), R.mipmap.ic_country_pakistan)),
        Pair("巴拿马", MapBean(getString(R.string.Panama), R.mipmap.ic_country_panama)),
        Pair("Brazil", MapBean(getString(R.string.Brazil), R.mipmap.ic_country_brazil)),
        Pair("白俄罗斯", MapBean(getString(R.string.Belarus), R.mipmap.ic_country_belarus)),
        Pair("百慕大群岛", MapBean(getString(R.string.Bermuda), R.mipmap.ic_country_bermuda)),
        Pair("贝宁", MapBean(getString(R.string.Benin), R.mipmap.ic_country_benin)),
        Pair("比利时", MapBean(getString(R.string.Belgium), R.mipmap.ic_country_belgium)),
        Pair("冰岛", MapBean(getString(R.string.Iceland), R.mipmap.ic_country_iceland)),
        Pair("波多黎各", MapBean(getString(R.string.Puerto_Rico), R.mipmap.ic_country_pueto_rico)),
        Pair("波兰", MapBean(getString(R.string.Poland), R.mipmap.ic_country_poland)),
        Pair("伯利兹", MapBean(getString(R.string.Belize), R.mipmap.ic_country_belize)),
        Pair("不丹", MapBean(getString(R.string.Bhutan), R.mipmap.ic_country_bhutan)),
        Pair("朝鲜", MapBean(getString(R.string.North_Korea), R.mipmap.ic_country_north_korea)),
        Pair("丹麦", MapBean(getString(R.string.Denmark), R.mipmap.ic_country_denmark)),
        Pair("Germany", MapBean(getString(R.string.Germany), R.mipmap.ic_country_germany)),
        Pair("俄罗斯", MapBean(getString(R.string.Russia), R.mipmap.ic_country_russia)),
        Pair("厄瓜多尔", MapBean(getString(R.string.Ecuador), R.mipmap.ic_country_ecuador)),
        Pair("France", MapBean(getString(R.string.France), R.mipmap.ic_country_france)),
        Pair("菲律宾", MapBean(getString(R.string.Philippines), R.mipmap.ic_country_philepines)),
        Pair("斐济", MapBean(getString(R.string.Fiji), R.mipmap.ic_country_fiji)),
        Pair("芬兰", MapBean(getString(R.string.Finland), R.mipmap.ic_country_finland)),
        Pair("佛得角", MapBean(getString(R.string.Cape_Verde_Islands), R.mipmap.ic_country_cape_vede)),
        Pair("冈比亚", MapBean(getString(R.string.Gambia), R.mipmap.ic_country_gambia)),
        Pair("哥伦比亚", MapBean(getString(R.string.Colombia), R.mipmap.ic_country_colombia)),
        Pair("格林纳达", MapBean(getString(R.string.Grenada), R.mipmap.ic_country_grenada)),
        Pair("古巴", MapBean(getString(R.string.Cuba), R.mipmap.ic_country_cuba)),
        Pair("关岛", MapBean(getString(R.string.Guam), R.mipmap.ic_country_guam)),
        Pair("圭亚那", MapBean(getString(R.string.Guyana), R.mipmap.ic_country_guyana)),
        Pair("哈萨克斯坦", MapBean(getString(R.string.Kazakhstan), R.mipmap.ic_country_kazakhstan)),
        Pair("海地", MapBean(getString(R.string.Haiti), R.mipmap.ic_country_haiti)),
        Pair("荷兰", MapBean(getString(R.string.Netherlands), R.mipmap.ic_country_netherlands)),
        Pair("几内亚", MapBean(getString(R.string.Guinea), R.mipmap.ic_country_guinea)),
        Pair("CA", MapBean(getString(R.string.Canada), R.mipmap.ic_country_canada)),
        Pair("加纳", MapBean(getString(R.string.Ghana), R.mipmap.ic_country_ghana)),
        Pair("加蓬", MapBean(getString(R.string.Gabon), R.mipmap.ic_country_gabon)),
        Pair("柬埔寨", MapBean(getString(R.string.Cambodia), R.mipmap.ic_country_cambodia)),
        Pair("捷克", MapBean(getString(R.string.Czech), R.mipmap.ic_country_czech)),
        Pair("喀麦隆", MapBean(getString(R.string.Cameroon), R.mipmap.ic_country_cameroon)),
        Pair("肯尼亚", MapBean(getString(R.string.Kenya), R.mipmap.ic_country_kenya)),
        Pair("拉脱维亚", MapBean(getString(R.string.Latvia), R.mipmap.ic_country_latvia)),
        Pair("黎巴嫩", MapBean(getString(R.string.Lebanon), R.mipmap.ic_country_lebanon)),
        Pair("立陶宛", MapBean(getString(R.string.Lithuania), R.mipmap.ic_country_lithuania)),
        Pair("利比亚", MapBean(getString(R.string.Libya), R.mipmap.ic_country_libya)),
        Pair("卢森堡", MapBean(getString(R.string.Luxembourg), R.mipmap.ic_country_luxembourg)),
        Pair("罗马尼亚", MapBean(getString(R.string.Romania), R.mipmap.ic_country_romaina)),
        Pair("马达加斯加", MapBean(getString(R.string.Madagascar), R.mipmap.ic_country_madagascar)),
        Pair("马尔代夫", MapBean(getString(R.string.Maldives), R.mipmap.ic_country_maldives)),
        Pair("马拉维", MapBean(getString(R.string.Malawi), R.mipmap.ic_country_malawi)),
        Pair("Malaysia", MapBean(getString(R.string.Malaysia), R.mipmap.ic_country_malaysia)),
        Pair("毛里求斯", MapBean(getString(R.string.Mauritius), R.mipmap.ic_country_mauritius)),
        Pair("蒙古", MapBean(getString(R.string.Mongolia), R.mipmap.ic_country_mongolia)),
        Pair("孟加拉国", MapBean(getString(R.string.Bangladesh), R.mipmap.ic_country_bangladesh)),
        Pair("秘鲁", MapBean(getString(R.string.Peru), R.mipmap.ic_country_peru)),
        Pair("缅甸", MapBean(getString(R.string.Myanmar), R.mipmap.ic_country_myanmar)),
        Pair("摩洛哥", MapBean(getString(R.string.Morocco), R.mipmap.ic_country_morocco)),
        Pair("摩纳哥", MapBean(getString(R.string.Monaco), R.mipmap.ic_country_monaco)),
        Pair("莫桑比克", MapBean(getString(R.string.Mozambique), R.mipmap.ic_country_mozambique)),
        Pair("墨西哥", MapBean(getString(R.string.Mexico), R.mipmap.ic_country_mexico)),
        Pair("南非", MapBean(getString(R.string.South_Africa), R.mipmap.ic_country_south_africa)),
        Pair("尼加拉瓜", MapBean(getString(R.string.Nicaragua), R.mipmap.ic_country_nicaragua)),
        Pair("尼泊尔", MapBean(getString(R.string.Nepal), R.mipmap.ic_country_nepal)),
        Pair("尼日利亚", MapBean(getString(R.string.Nigeria), R.mipmap.ic_country_nigeria)),
        Pair("挪威", MapBean(getString(R.string.Norway), R.mipmap.ic_country_norway)),
        Pair("葡萄牙", MapBean(getString(R.string.Portugal), R.mipmap.ic_country_portugal)),
        Pair("Japan", MapBean(getString(R.string.Japan), R.mipmap.ic_country_japan)),
        Pair("瑞典", MapBean(getString(R.string.Sweden), R.mipmap.ic_country_sweden)),
        Pair("瑞士", MapBean(getString(R.string.Switzerland), R.mipmap.ic_country_switzerland)),
        Pair("塞浦路斯", MapBean(getString(R.string.Cyprus), R.mipmap.ic_country_cyprus)),
        Pair("沙特阿拉伯", MapBean(getString(R.string.Saudi_Arabia), R.mipmap.ic_country_saudi_arabia)),
        Pair("塔吉克斯坦", MapBean(getString(R.string.Tajikistan), R.mipmap.ic_country_tajikistan)),
        Pair("Taiwan", MapBean(getString(R.string.Taiwan), R.mipmap.ic_country_taiwan)),
        Pair("泰国", MapBean(getString(R.string.Thailand), R.mipmap.ic_country_thailand)),
        Pair("坦桑尼亚", MapBean(getString(R.string.Tanzania), R.mipmap.ic_country_tanzania)),
        Pair("Turkey", MapBean(getString(R.string.Turkeys), R.mipmap.ic_country_turkey)),
        Pair("土库曼斯坦", MapBean(getString(R.string.Turkmenistan), R.mipmap.ic_country_turkmenistan)),
        Pair("危地马拉", MapBean(getString(R.string.Guatemala), R.mipmap.ic_country_guatemala)),
        Pair("乌克兰", MapBean(getString(R.string.Ukraine), R.mipmap.ic_country_ukraine)),
        Pair("西班牙", MapBean(getString(R.string.Spain), R.mipmap.ic_country_spain)),
        Pair("希腊", MapBean(getString(R.string.Greece), R.mipmap.ic_country_greece)),
        Pair("Singapore", MapBean(getString(R.string.Singapore), R.mipmap.ic_country_singapore)),
        Pair("新西兰", MapBean(getString(R.string.New_Zealand), R.mipmap.ic_country_new_zealand)),
        Pair("匈牙利", MapBean(getString(R.string.Hungary), R.mipmap.ic_country_hungary)),
        Pair("叙利亚", MapBean(getString(R.string.Syria), R.mipmap.ic_country_syria)),
        Pair("牙买加", MapBean(getString(R.string.Jamaica), R.mipmap.ic_country_jamaica)),
        Pair("伊拉克", MapBean(getString(R.string.Iraq), R.mipmap.ic_country_iraq)),
        Pair("伊朗", MapBean(getString(R.string.Iran), R.mipmap.ic_country_iran)),
        Pair("以色列", MapBean(getString(R.string.Israel), R.mipmap.ic_country_israel)),
        Pair("意大利", MapBean(getString(R.string.Italy), R.mipmap.ic_country_italy)),
        Pair("India", MapBean(getString(R.string.India), R.mipmap.ic_country_india)),
        Pair("Indonesia", MapBean(getString(R.string.Indonesia), R.mipmap.ic_country_indonesia)),
        Pair("约旦", MapBean(getString(R.string.Jordan), R.mipmap.ic_country_jordan)),
        Pair("直布罗陀", MapBean(getString(R.string.Gibraltar), R.mipmap.ic_country_gibraltar)),
        Pair("智利", MapBean(getString(R.string.Chile), R.mipmap.ic_country_chile)),
        Pair("赤道几内亚", MapBean(getString(R.string.Equatorial_Guinea), R.mipmap.ic_country_equatorial_guinea)),
        Pair("厄立特里亚", MapBean(getString(R.string.Eritrea), R.mipmap.ic_country_eritrea)),
        Pair("法罗群岛", MapBean(getString(R.string.Faroe_Islands), R.mipmap.ic_country_faroe_islands)),
        Pair("格恩西", MapBean(getString(R.string.Guernsey), R.mipmap.ic_country_guensey)),
        Pair("格陵兰", MapBean(getString(R.string.Greenland), R.mipmap.ic_country_greenland)),
        Pair("几内亚比绍", MapBean(getString(R.string.Guinea_Bissau), R.mipmap.ic_country_guinea_bissau)),
        Pair("科摩罗", MapBean(getString(R.string.Comoros), R.mipmap.ic_country_comoros)),
        Pair("南极洲", MapBean(getString(R.string.Antarctica), R.mipmap.ic_country_antarctica)),
        Pair("塞尔维亚", MapBean(getString(R.string.Serbia), R.mipmap.ic_country_serbia)),
        Pair("塔吉克斯坦", MapBean(getString(R.string.Tajikistan), R.mipmap.ic_country_tajikistan)),

        Pair("USA", MapBean(getString(R.string.United_State), R.mipmap.ic_country_america)),
        Pair("UK", MapBean(getString(R.string.United_Kingdom), R.mipmap.ic_country_uk)),
        Pair("韩国", MapBean(getString(R.string.South_Korea), R.mipmap.ic_country_south_korea)),
        Pair("HK", MapBean(getString(R.string.Hong_Kong_Special_Administrative_Region), R.mipmap.ic_country_hong_kong_china)),
        Pair("SG", MapBean(getString(R.string.Singapore), R.mipmap.ic_country_singapore)),
        Pair("JP", MapBean(getString(R.string.Japan), R.mipmap.ic_country_japan)),
        Pair("US", MapBean(getString(R.string.United_State), R.mipmap.ic_country_america)),
        Pair("TW", MapBean(getString(R.string.Taiwan), R.mipmap.ic_country_taiwan)),
        Pair("SG", MapBean(getString(R.string.Singapore), R.mipmap.ic_country_singapore)),
        Pair("Argentina", MapBean(getString(R.string.Argentina), R.mipmap.ic_country_argentina)),
        Pair("哥斯达黎加", MapBean(getString(R.string.Costa_Rica), R.mipmap.ic_country_costa_rica))
    )

    /**
     * Holds the store listing address for this app's package id. It is a var, so callers may
     * replace it at run time, and every later reader sees the replacement.
     */
    var downlink: String = "https://play.google.com/store/apps/details?id=com.brisator.vpn"

    /**
     * Invitation code text, starting as eight x characters. It keeps that value until a caller
     * assigns another one.
     */
    var invitationCode = "xxxxxxxx"
    /**
     * A Boolean switch starting false. Only callers change it, and this object attaches no
     * behaviour to it.
     */
    var openShareModuleEntrance = false

    /**
     * A fixed key name whose text is the same as its identifier. It is declared as a val, so it
     * cannot change, and it is paired by name with UUID below.
     */
    val UUID_KEY = "UUID_KEY"

    /**
     * Starts as an empty string and holds whatever a caller assigns afterwards. Code that reads it
     * must allow for the empty value if the read happens before any assignment.
     */
    var UUID: String = ""

    /**
     * A fixed key name whose text is the same as its identifier. It is a val, so its value stays
     * constant for the whole process.
     */
    val KeyCanShowReceiveUI = "KeyCanShowReceiveUI"

    /**
     * Resolves a string resource through the application context, using that context's
     * configuration at the time of the call. Android throws Resources.NotFoundException for an id
     * it does not know. nameToBean calls this during object initialization, which works because
     * the function body reads no field of Constant, so it does not depend on the order in which
     * the properties above are built.
     */
    fun getString(id: Int): String {
        return MyApplication.context.getString(id)
    }
}
