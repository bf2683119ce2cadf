/*
 * Supplies three hard-coded exclusion lists from static factory methods: folder paths, process
 * package names, and package-plus-subfolder cache entries. Each call builds and returns a new
 * ArrayList, so a caller may change what it gets without touching later results. No state is
 * shared between the methods or between calls, so they can be called in any order. Results are raw
 * List types holding only String values.
 */
package com.fentedex.powerclean.ignore;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields, and no instance is needed since every member is static.
 */
public class IgnoreLists {

    /**
     * Returns the folder entries in insertion order; because the return type is a raw List,
     * callers get Object elements and must cast each one to String.
     */
    public static List getIgnoreFolderList(){
        List<String> ignoreList = new ArrayList<String>();
        // Each folder entry starts with a slash and is returned exactly as written; this method
        // joins no storage root or other prefix onto it.
        ignoreList.add("/tencent/mobileQQ/diskcache");
        ignoreList.add("/tencent/QQjp/diskcache");
        ignoreList.add("/tencent/MobileQQi/diskcache");
        // Only this folder entry ends with "/": an exact equals or endsWith test against
        // "/tencent/QQLite/diskcache" written without that slash returns false, unlike the other
        // four entries.
        ignoreList.add("/tencent/QQLite/diskcache/");
        ignoreList.add("/tencent/blob/mqq");

        return ignoreList;

    }



    /**
     * Builds the process exclusion list of package names. Entries are plain names with no
     * wildcards or prefix patterns, and nothing here changes their case, so an equals test is
     * case-sensitive: a name written "a.B" does not match "a.b".
     */
    public static List getIgnoreSysProcessList(){
        List<String> ignoreList = new ArrayList<String>();

        // Entries are appended in blocks, some headed by comments. ArrayList.contains scans
        // linearly, so a lookup costs time in proportion to the list length; order matters for
        // nothing but that scan.
        ignoreList.add("com.kingroot.kinguser");
        ignoreList.add("com.lbe.security.miui");
        ignoreList.add("com.miui.networkassistant");
        ignoreList.add("com.svox.pico");
        ignoreList.add("com.miui.bugreport");
        ignoreList.add("com.android.providers.media");
        ignoreList.add("com.android.fileexplorer");
        ignoreList.add("com.android.calendar");
        ignoreList.add("com.android.providers.calendar");
        ignoreList.add("com.android.quicksearchbox");
        ignoreList.add("com.xiaomi.gamecenter");
        ignoreList.add("com.android.musicfx");
        ignoreList.add("com.android.vending");
        ignoreList.add("com.pelvotia.android.gms");
        ignoreList.add("com.android.defcontainer");
        ignoreList.add("com.pelvotia.android.partnersetup");
        ignoreList.add("com.android.cellbroadcastreceiver");
        ignoreList.add("com.miui.video");
        ignoreList.add("com.android.updater");
        ignoreList.add("com.miui.gallery");
        ignoreList.add("com.xiaomi.market");
        ignoreList.add("com.miui.cloudservice");
        ignoreList.add("com.android.settings");
        ignoreList.add("com.android.browser");
        ignoreList.add("com.miui.player");
        ignoreList.add("com.miui.guardprovider");
        ignoreList.add("org.cyanogenmod.theme.chooser");
        ignoreList.add("org.cyanogenmod.themes.provider");
        ignoreList.add("org.cyanogenmod.voiceplus");
        ignoreList.add("com.android.camera2");
        ignoreList.add("com.cyanogenmod.lockclock");
        ignoreList.add("com.android.deskclock");
        ignoreList.add("com.android.gallery3d");
        ignoreList.add("ch.smalltech.battery.free");
        ignoreList.add("com.android.keychain");
        ignoreList.add("com.android.chrome");
        ignoreList.add("com.qualcomm.qcrilmsgtunnel");
        ignoreList.add("com.sina.VDisk");
        ignoreList.add("com.pelvotia.android.apps.genie.geniewidget");
        ignoreList.add("com.miui.providers.datahub");
        ignoreList.add("com.lewa.virusdefense");
        ignoreList.add("com.lewa.permmanager");
        ignoreList.add("com.lewa.PIM");
        ignoreList.add("com.lewa.player");
        ignoreList.add("com.lewa.spm");
        ignoreList.add("com.lewa.updater");
        ignoreList.add("com.lewa.gellary3d");
        ignoreList.add("com.lewa.netmgr");
        ignoreList.add("com.lewa.antitheft");
        ignoreList.add("com.android.providers.drm");
        ignoreList.add("com.pelvotia.android.gsf.login");
        ignoreList.add("com.pelvotia.android.apps.uploader");
        ignoreList.add("com.lewa.systemclean");
        ignoreList.add("com.lewa.thememanager");
        ignoreList.add("com.pelvotia.android.inputmethod.latin.dictionarypack");
        ignoreList.add("com.mediatek.atci.service");
        ignoreList.add("com.mediatek.batterywarning");
        ignoreList.add("com.huawei.systemmanager");
        ignoreList.add("com.baidu.BaiduMap");
        ignoreList.add("com.android.mediacenter");
        ignoreList.add("com.huawei.appmarket");
        ignoreList.add("com.baidu.map.location");
        ignoreList.add("com.huawei.lcagent");
        ignoreList.add("com.huawei.android.multiscreen");
        ignoreList.add("org.simalliance.openmobileapi.service");
        ignoreList.add("com.huawei.bd");
        ignoreList.add("com.huawei.android.mewidget");
        ignoreList.add("com.akazam.android.wlandialer");
        ignoreList.add("com.huawei.motionservice");
        ignoreList.add("com.huawei.numberlocation");
        ignoreList.add("com.gsma.services.nfc");
        ignoreList.add("com.huawei.DiagReboot");
        ignoreList.add("com.huawei.android.thememanager");
        ignoreList.add("com.instagram.android");
        ignoreList.add("com.trafficctr.miui");
        // Listed separately from the shorter name it extends, which shows entries are whole names:
        // a shorter entry does not cover a longer package name here.
        ignoreList.add("com.xiaomi.gamecenter.pad");
        ignoreList.add("com.xiaomi.dm");
        ignoreList.add("com.miui.securitycenter");
        ignoreList.add("eu.chainfire.supersu");
        ignoreList.add("com.android.thememanager");
        ignoreList.add("com.nvidia.NvWFDSvc");
        ignoreList.add("com.nvwfd.server.internal.protocols");
        ignoreList.add("de.robv.android.xposed.installer");

        // Entries from here on carry end-of-line notes on several lines; only the strings go into
        // the list, so editing a note never changes matching.
        ignoreList.add("com.sec.android.app.sbrowser");
        ignoreList.add("com.sec.android.gallery3d"); //图库
        ignoreList.add("tv.peel.samsung.app");
        ignoreList.add("com.samsung.android.MtpApplication");
        ignoreList.add("com.sec.factory");
        ignoreList.add("com.sec.pcw");
        ignoreList.add("com.samsung.android.app.pinboard");
        ignoreList.add("com.samsung.android.snote");
        ignoreList.add("com.sec.android.daemonapp");
        ignoreList.add("com.sec.android.app.shealth");
        ignoreList.add("com.sec.android.service.health.sensor");
        ignoreList.add("com.sec.android.fotaclient");
        ignoreList.add("com.policydm");
        ignoreList.add("com.sec.android.app.videoplayer"); //视频
        ignoreList.add("com.visionobjects.resourcemanager");
        ignoreList.add("com.sec.android.app.controlpanel");
        ignoreList.add("com.sec.android.app.music"); //音乐
        ignoreList.add("com.android.exchange");
        ignoreList.add("com.samsung.android.scloud.backup");
        ignoreList.add("com.sec.android.app.myfiles");
        ignoreList.add("com.sec.android.app.parser");
        ignoreList.add("com.samsung.helphub");
        ignoreList.add("com.samsung.indexservice");
        ignoreList.add("com.samsung.android.app.filterinstaller");
        ignoreList.add("com.sec.spp.push");
        ignoreList.add("com.sec.android.cloudagent");
        ignoreList.add("com.samsung.android.app.gestureservice");
        ignoreList.add("com.sec.android.app.popupuireceiver");
        // Also an extension of a shorter entry listed earlier; both strings are kept as distinct
        // names, and neither stands in for the other.
        ignoreList.add("com.android.browser.provider");
        ignoreList.add("com.sec.android.app.SPenKeeper");
        ignoreList.add("com.sec.kidsplat.installer");
        ignoreList.add("com.sec.android.Kies");
        ignoreList.add("sstream.app");
        ignoreList.add("com.pelvotia.android.apps.maps");
        ignoreList.add("com.birdstep.android.cm");
        ignoreList.add("com.pelvotia.android.zllwcquicksearchbox");
        ignoreList.add("com.lge.smartshare");
        ignoreList.add("com.lge.appbox.client");
        ignoreList.add("com.lge.email"); //邮件
        ignoreList.add("com.leg.music");
        ignoreList.add("com.lgespellcheckerjb.inputmethod.latin");
        ignoreList.add("com.lge.sizechangable.musicwidget.widget");
        ignoreList.add("com.lge.dmf.admin");
        ignoreList.add("com.locationlabs.v3client");
        ignoreList.add("com.pelvotia.android.apps.sem");
        ignoreList.add("com.lge.lockscreensettings");
        ignoreList.add("com.android.email"); //Email
        // This name is also added near the top of the list, so the list holds it twice. A contains
        // test still just returns true, while size() and any loop over the list count it twice.
        ignoreList.add("com.lbe.security.miui");
        ignoreList.add("com.miui.cloudappbackup");
        ignoreList.add("com.android.packageinstaller"); //包安装程序
        ignoreList.add("com.cleanmaster.sdk");
        ignoreList.add("com.xiaomi.account");
        ignoreList.add("com.android.documentsui");
        ignoreList.add("com.android.externalstorage");
        ignoreList.add("com.osp.app.signin");
        ignoreList.add("com.android.ota"); //OTA升级
        ignoreList.add("com.autonavi.xmgd.navigator.keyboard");
        ignoreList.add("com.fmm.dm");
        ignoreList.add("com.fmm.ds");
        ignoreList.add("com.sec.android.app.voicerecorder");
        ignoreList.add("com.sec.android.daemonapp.ap.sinanews");
        ignoreList.add("com.android.simcardmanagement");
        ignoreList.add("com.baidu.searchbox_samsung"); //百度搜索
        ignoreList.add("com.sec.android.app.FileShareServer");
        ignoreList.add("com.diotek.mini_penmemo");
        ignoreList.add("com.sec.android.provider.badge");
        ignoreList.add("com.sec.android.sCloudBackupApp"); //三星云备份
        ignoreList.add("com.sec.android.favoriteappwidget");
        ignoreList.add("com.sec.android.sCloudSync");
        ignoreList.add("com.sec.android.app.camera");//相机
        ignoreList.add("com.sec.android.sCloudRelayData");
        ignoreList.add("com.samsung.map");
        ignoreList.add("com.samsung.shareshot");
        ignoreList.add("com.sec.pcw.device");
        ignoreList.add("com.sec.android.app.GlanceView");
        ignoreList.add("com.sec.android.service.cm");
        ignoreList.add("com.samsung.scrc.idi.server");
        ignoreList.add("com.pelvotia.android.music");
        ignoreList.add("com.pelvotia.android.apps.docs");
        ignoreList.add("com.pelvotia.android.keep");
        ignoreList.add("com.taobao.trip");
        /**
         * 酷派
         */
        ignoreList.add("com.yulong.android.savepowermanager");
        ignoreList.add("com.yulong.android.seccenter");
        ignoreList.add("com.android.settings.wifi");
        ignoreList.add("com.yulong.android.blacklist");
        ignoreList.add("com.yulong.ttwindow");
        ignoreList.add("com.yulong.android.coolshow");
        ignoreList.add("com.yulong.android.coolyou");
        ignoreList.add("com.icoolme.android.upgrade");
        ignoreList.add("com.yulong.android.softmanager");
        ignoreList.add("com.yulong.android.calendar.widget");
        ignoreList.add("com.android.coolwind");
        ignoreList.add("com.yulong.android.network.widget");
        ignoreList.add("com.yulong.android.bugreport.client");
        ignoreList.add("com.yulong.android.showwidget");
        ignoreList.add("com.yulong.android.xtimewidget");
        ignoreList.add("com.android.usbui");

        /**
         * 索尼
         */
        ignoreList.add("com.sonyericsson.music");
        ignoreList.add("com.sonymobile.dlna");
        ignoreList.add("com.sonyericsson.android.camera");
        ignoreList.add("com.sonymobile.playanywhere");
        ignoreList.add("com.sonymobile.photoanalyzer");
        ignoreList.add("com.sonyericsson.usbux");
        ignoreList.add("com.sonymobile.phoneusage");
        /**
         * 其他
         */
        ignoreList.add("com.qualcomm.svi"); //高通
        ignoreList.add("com.pelvotia.android.tts");
        ignoreList.add("com.miui.notes");
        ignoreList.add("com.pelvotia.android.location");
        ignoreList.add("com.pelvotia.android.youtube");
        ignoreList.add("com.pelvotia.android.gm");
        ignoreList.add("com.sec.android.provider.snote");
        ignoreList.add("com.baidu.browser.apps");
        ignoreList.add("com.android.pagebuddynotisvc");

        /**
         * HTC
         */
        ignoreList.add("com.htc.sense.hsp");
        // Block headings are only comments. Entries under one heading need not share its package
        // prefix, as this one shows, so moving or regrouping lines changes nothing at run time.
        ignoreList.add("com.tencent.qqlive");//腾讯视频
        ignoreList.add("com.htc.album");//HTC 图库
        ignoreList.add("com.htc.cs.dm");
        ignoreList.add("com.htc.china.location.service");
        ignoreList.add("com.htc.backup");//备份与恢复
        ignoreList.add("com.htc.sense.weiboplugin");
        ignoreList.add("com.htcmarket");//应用市场
        ignoreList.add("com.htc.providers.settings");
        ignoreList.add("com.htc.htccnfilemanager");
        ignoreList.add("com.htc.musicenhancer");
        ignoreList.add("com.htc.lockscreen");
        ignoreList.add("com.sina.weibo");//新浪微博

        /**
         * 华为
         */
        ignoreList.add("com.huawei.floatMms"); //华为
        ignoreList.add("com.cootek.smartdialer_oem_module");

        ignoreList.add("com.huawei.android.pushagent");
        ignoreList.add("com.vlife.huawei.wallpaper"); //华为动态桌面

        ignoreList.add("com.iflytek.speechcloud");
        ignoreList.add("com.huawei.camera"); //华为照相机
        ignoreList.add("com.nvidia.NvCPLSvc");
        // Returned without sorting or removing duplicates; entries come back exactly in the order
        // they were added, from the first block to the last.
        return ignoreList;
    }

    /**
     * Unlike the other two lists, each entry joins a package name and a subfolder with "/", e.g.
     * "com.pelvotia.android.apps.maps/cache". An exact comparison against a bare package name or a
     * full path will not match it.
     */
    public static List getInstalledCacheIgnoreList(){
        // The result always has exactly one element; none of the three methods returns null or an
        // empty list.
        List<String> ignoreList = new ArrayList<String>();
        // Split at the first "/", this entry gives the package "com.pelvotia.android.apps.maps"
        // and the folder "cache". The same package also appears as a bare name in the process
        // list, but the two lists are separate and neither method reads the other.
        ignoreList.add("com.pelvotia.android.apps.maps/cache");
        return ignoreList;

    }

}
