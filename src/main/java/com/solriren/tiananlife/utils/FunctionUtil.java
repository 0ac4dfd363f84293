/*
 * Builds lists of FunctionBean entries for the app's function grids from parallel static arrays of
 * codes, drawable ids, display names and, for one table, Activity classes. Each getter clears a
 * static list owned by the class, refills it by walking its arrays index by index, and returns
 * that same list object, so a caller still holding an earlier result sees it replaced by the next
 * call to that getter. getFullFunctionList and getNewFullFunctionList both fill fbs_full, so each
 * overwrites what the other returned. getFunctionList instead filters the first table by a
 * comma-separated code list read from SPUtils under the moduleList key.
 */
package com.solriren.tiananlife.utils;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.FunctionBean;
import com.solriren.tiananlife.view.impl.activity.InsuranceStoreActivity;
import com.solriren.tiananlife.view.impl.activity.ServiceRecordQueryActivity;
import com.solriren.tiananlife.view.impl.activity.achievement.AchievementQueryActivity;
import com.solriren.tiananlife.view.impl.activity.attendance.AttendanceManageActivity;
import com.solriren.tiananlife.view.impl.activity.commission.CommissionQueryActivity;
import com.solriren.tiananlife.view.impl.activity.myclient.MyClientActivity;
import com.solriren.tiananlife.view.impl.activity.same_month.SameMonthActivity;
import com.solriren.tiananlife.view.impl.activity.search.SearchAndAddCustomerActivity;
import com.solriren.tiananlife.view.impl.activity.teamManagement.TeamQueryActivity;
import com.solriren.tiananlife.view.impl.activity.tlClub.TlClubActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 初始化Module
 */
public class FunctionUtil {
    /**
     * Each array's entries line up by index with the same position in functionsImages,
     * functionsNames and functionsClassNames. getFullFunctionList runs over the names length, so
     * images and class names need at least that many entries.
     */
    private static String[] functionsCodes = {"currentmonth", "nextmonth", "finalmonth", "premonth",
            "extendmonth", "receivableslist", "policycheck", "historyreport", "recommendation", "mycus", "attendancecard", "servelist",
            "achievement", "commission", "insurancemall", "tlclub", "teammanagement","recommendation1"};

    /**
     * Drawable ids for the first table, matched to functionsCodes and functionsNames by position.
     */
    private static int[] functionsImages = {R.drawable.icon_dangyue1, R.drawable.icon_ciyue1,
            R.drawable.icon_zuizongyue1, R.drawable.icon_yusouyueqindan1, R.drawable.icon_kuayueqindan1,
            R.drawable.icon_yingsouquanbuqindan1, R.drawable.icon_baodantijian1, R.drawable.icon_lisibaogao1, R.drawable.jys, R.drawable.wdkh, R.drawable.kqdk,
            R.drawable.fwjl, R.drawable.yjcx, R.drawable.yongjcx, R.drawable.insurancemall, R.drawable.tljlb, R.drawable.tdgl};

    private static String[] functionsNames = {"当月", "次月", "最终月", "预收月",
            "跨月", "应收全保单", "保单体检", "历史报告", "建议书","我的客户", "考勤管理", "服务记录查询", "业绩查询",
            "佣金查询", "保险商城", "天龙俱乐部", "团队管理"};

    /**
     * Targets used only by getFullFunctionList; the first six entries all open SameMonthActivity
     * and several others share SearchAndAddCustomerActivity or InsuranceStoreActivity, so the
     * class alone does not identify which entry was chosen.
     */
    private static Class[] functionsClassNames = {SameMonthActivity.class,SameMonthActivity.class,
            SameMonthActivity.class,SameMonthActivity.class,SameMonthActivity.class,SameMonthActivity.class, SearchAndAddCustomerActivity.class,
            SearchAndAddCustomerActivity.class, InsuranceStoreActivity.class, MyClientActivity.class,AttendanceManageActivity.class,ServiceRecordQueryActivity.class,
            AchievementQueryActivity.class,CommissionQueryActivity.class,InsuranceStoreActivity.class,TlClubActivity.class,
            TeamQueryActivity.class};

    /**
     * Table for getNewFullFunctionList: code, image and name at the same index form one entry, and
     * the loop runs over this array's length, so the image and name arrays need at least as many
     * entries (each holds ten).
     */
    private static  String[] functionsCodesNew = {"recruitTraining","recommendation", "insureonline","electronic_receipt", "electronic_revisit","taext", "mycus", "zshb", "achievement","more"};

    private static  int[] functionsImagesNew = {R.drawable.zmpx,R.drawable.jys, R.drawable.insureonline,R.drawable.electronic_receipt, R.drawable.electronic_revisit, R.drawable.taext, R.drawable.wdkh, R.drawable.zshb, R.drawable.yjcx,R.drawable.more};

    private static  String[] functionsNamesNew = {"e新人","建议书", "在线投保", "在线回执", "回访查询", "e学堂", "我的客户", "掌上核保", "业绩查询","更多"};

    /**
     * Group read by getYxFunctionList; codes, names and images line up by index and the loop is
     * bounded by the codes length, so the other two must be at least that long.
     */
    private static  String[] yxFunctionsCodes = {"dzhrs","zxtb", "zxhz", "hfcx", "bxsc", "bstj", "jys","dcwj","zshb"};

    private static  String[] yxFunctionsNames = {"e新人","在线投保", "在线回执", "回访查询", "保险商城", "保单体检", "建议书","调查问卷","掌上核保"};

    private static  int[] yxFunctionsImages = {R.drawable.zmpx,R.drawable.insureonline, R.drawable.electronic_receipt, R.drawable.electronic_revisit, R.drawable.insurancemall, R.drawable.icon_baodantijian1, R.drawable.jys,R.drawable.dcwj,R.drawable.zshb};

    /**
     * Group read by getXsFunctionList, aligned by index with xsFunctionsNames and
     * xsFunctionsImages; six entries each.
     */
    private static  String[] xsFunctionsCodes = {"dy", "cy", "zzy", "ysy", "ky","ysqqd"};

    private static  String[] xsFunctionsNames = {"当月", "次月", "最终月", "预收月", "跨月","应收全清单"};

    private static  int[] xsFunctionsImages = {R.drawable.icon_dangyue1, R.drawable.icon_ciyue1, R.drawable.icon_zuizongyue1, R.drawable.icon_yusouyueqindan1, R.drawable.icon_kuayueqindan1,R.drawable.icon_yingsouquanbuqindan1};

    /**
     * Group read by getFwFunctionList; two aligned entries.
     */
    private static  String[] fwFunctionsCodes = {"wdkh", "fwjlcx"};

    private static  String[] fwFunctionsNames = {"我的客户", "服务记录查询"};

    private static  int[] fwFunctionsImages = {R.drawable.wdkh,R.drawable.fwjl};

    /**
     * Group read by getYjFunctionList; six entries per array, aligned by index.
     */
    private static  String[] yjFunctionsCodes = {"yjcx","yongjcx","tlclub","attendancecard","teammanagement","statistichelper"};

    private static  String[] yjFunctionsNames = {"业绩查询", "佣金查询","天龙俱乐部","考勤管理","团队架构","统计助手"};

    private static  int[] yjFunctionsImages = {R.drawable.yjcx,R.drawable.yongjcx,R.drawable.tljlb,R.drawable.kqdk,R.drawable.tdgl,R.drawable.statistichelper};

    /**
     * Group read by getXxzxFunctionList; two aligned entries.
     */
    private static  String[] xxzxFunctionsCodes = {"taext", "wtcjwt"};

    private static  String[] xxzxFunctionsNames = {"e学堂", "微投常见问题"};

    private static  int[] xxzxFunctionsImages = {R.drawable.taext, R.drawable.wtcjwt};

    /**
     * Banner data for getJxflAdapterList: main title, subtitle and image share an index, and the
     * loop runs over the main title count of four.
     */
    private static  String[] jxflMainTitle = {"年金精选", "重疾险", "百万医疗", "假日专享"};

    private static  String[] jxflSubTitle = {"安享幸福 至尊相伴", "全家必备重疾险", "医疗保费 百万保额", "假日出游 安享无忧"};

    private static  int[] jxflImages = {R.drawable.njjx, R.drawable.zjx, R.drawable.bwyl, R.drawable.jrzx};

    /**
     * Result lists are reused across calls rather than created per call; each getter clears its
     * list before refilling it.
     */
    private static List<FunctionBean> fbs_full = new ArrayList<>();
    private static List<FunctionBean> fbs_yx = new ArrayList<>();
    private static List<FunctionBean> fbs_xs = new ArrayList<>();
    private static List<FunctionBean> fbs_fw = new ArrayList<>();
    private static List<FunctionBean> fbs_yj = new ArrayList<>();
    private static List<FunctionBean> fbs_xxzx = new ArrayList<>();
    private static List<FunctionBean> fbs_jxfl = new ArrayList<>();
    private static List<FunctionBean> fbs = new ArrayList<>();

    /**
     * Builds the first table with its Activity class attached; the index runs over functionsNames,
     * so only entries that have a name are produced.
     */
    public static List<FunctionBean> getFullFunctionList() {
        fbs_full.clear();
        for (int i = 0; i < functionsNames.length; i++) {
            FunctionBean fb = new FunctionBean(functionsCodes[i], functionsImages[i],
                    functionsNames[i],functionsClassNames[i]);
            fbs_full.add(fb);
        }
        return fbs_full;
    }

    /**
     * Entries from the new table carry no Activity class, since the three-argument constructor is
     * used.
     */
    public static List<FunctionBean> getNewFullFunctionList() {
        fbs_full.clear();
        for (int i = 0; i < functionsCodesNew.length; i++) {
            FunctionBean fb = new FunctionBean(functionsCodesNew[i], functionsImagesNew[i],
                    functionsNamesNew[i]);
            fbs_full.add(fb);
        }
        return fbs_full;
    }

    /**
     * Returns only the codes stored under moduleList that appear in the first table, in the stored
     * order.
     */
    public static List<FunctionBean> getFunctionList() {
        fbs.clear();
        // With no stored value the default empty string splits into a single empty token, which
        // matches no code, so the result is an empty list.
        String source = SPUtils.getString("moduleList", "");
        source = source.replace("[", "");
        source = source.replace("]", "");
        // For a stored value of [mycus, servelist] the brackets are removed and the split gives
        // mycus and " servelist"; after trimming both match and the list holds 我的客户 then 服务记录查询.
        String[] array = source.split(",");
        for (int i = 0; i < array.length; i++) {
            String s = array[i];
            // The bound is the shortest of the three arrays, so indexing images and names cannot
            // run past their ends; with 18 codes and 17 names, the code at index 17 is never
            // compared.
            for (int j = 0; j < Math.min(functionsCodes.length, Math.min(functionsImages.length, functionsNames.length)); j++) {
                // Trimming is needed because the split keeps the space after each comma; a code
                // repeated in the stored string adds the bean twice, and unknown codes are
                // dropped.
                if (s.trim().equals(functionsCodes[j])) {
                    // No Activity class is passed here, unlike getFullFunctionList.
                    FunctionBean fb = new FunctionBean(functionsCodes[j], functionsImages[j], functionsNames[j]);
                    fbs.add(fb);
                }
            }
        }
        return fbs;
    }

    public static List<FunctionBean> getYxFunctionList() {
        fbs_yx.clear();
        for (int i = 0; i < yxFunctionsCodes.length; i++) {
            FunctionBean fb = new FunctionBean(yxFunctionsCodes[i], yxFunctionsImages[i],
                    yxFunctionsNames[i]);
            fbs_yx.add(fb);
        }
        return fbs_yx;
    }

    public static List<FunctionBean> getXsFunctionList() {
        fbs_xs.clear();
        for (int i = 0; i < xsFunctionsCodes.length; i++) {
            FunctionBean fb = new FunctionBean(xsFunctionsCodes[i], xsFunctionsImages[i],
                    xsFunctionsNames[i]);
            fbs_xs.add(fb);
        }
        return fbs_xs;
    }

    public static List<FunctionBean> getFwFunctionList() {
        fbs_fw.clear();
        for (int i = 0; i < fwFunctionsCodes.length; i++) {
            FunctionBean fb = new FunctionBean(fwFunctionsCodes[i], fwFunctionsImages[i],
                    fwFunctionsNames[i]);
            fbs_fw.add(fb);
        }
        return fbs_fw;
    }

    public static List<FunctionBean> getYjFunctionList() {
        fbs_yj.clear();
        for (int i = 0; i < yjFunctionsCodes.length; i++) {
            FunctionBean fb = new FunctionBean(yjFunctionsCodes[i], yjFunctionsImages[i],
                    yjFunctionsNames[i]);
            fbs_yj.add(fb);
        }
        return fbs_yj;
    }

    public static List<FunctionBean> getXxzxFunctionList() {
        fbs_xxzx.clear();
        for (int i = 0; i < xxzxFunctionsCodes.length; i++) {
            FunctionBean fb = new FunctionBean(xxzxFunctionsCodes[i], xxzxFunctionsImages[i],
                    xxzxFunctionsNames[i]);
            fbs_xxzx.add(fb);
        }
        return fbs_xxzx;
    }

    public static List<FunctionBean> getJxflAdapterList() {
        fbs_jxfl.clear();
        for (int i = 0; i < jxflMainTitle.length; i++) {
            // The main title goes into the first constructor slot and the subtitle into the third,
            // the slots other lists use for code and name.
            FunctionBean fb = new FunctionBean(jxflMainTitle[i], jxflImages[i], jxflSubTitle[i]);
            fbs_jxfl.add(fb);
        }
        return fbs_jxfl;
    }
}
