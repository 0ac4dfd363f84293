/*
 * Models a home-page response: a success flag and a message around one DataBean whose entries are
 * mostly link holders. Most single entries extend BaodanguanjiaBean and carry only an inherited
 * jumpUrl, so reading one takes a null check on data, then on the entry, then getJumpUrl(). A few
 * use richer classes such as GUANGGAO, LBT and SSK, and five are lists. Switches such as
 * birthdayFlag, collectionFlag and summitFlag are strings, not booleans, so callers compare text.
 */
package com.solriren.tiananlife.modle;

import com.solriren.tiananlife.view.impl.activity.operatinginstructions.YzyhBean;

import java.util.List;

public class HomePageBean extends BaseBean {

    /**
     * These three fields are public and read directly; data is null when nothing filled it, so
     * every DataBean getter call must be guarded against that.
     */
    public DataBean data;
    public String message;
    public boolean success;

    public static class DataBean {

        /**
         * bannerCode is a TPDM, a class with no fields, so no code string can be read from this
         * entry.
         */
        private TPDM bannerCode;
        private BaodanguanjiaBean baodanguanjia;
        private AGJ_BDTG baodantuoguan;
        private String birthdayFlag;
        private CPZT chanpinzhuanti;
        private String collectionFlag;
        private MS content;
        private Consignment daixiao;
        private DCWJ diaochawenjuan;
        private OrderCenter dingdanzhongxin;
        private EKD ekadan;
        private GDZT gengduozhuanti;
        private GXDLR gexiandailiren;
        private GXXB gexianxubao;
        private GUANGGAO guanggao;
        private HNTAJK healthNormal;
        private ContractSign hetongqianding;
        private ACTFAC huodonggongchang;
        private HKYJ huokeWinner;
        /**
         * imageUrl is a TPLJ, and jumpUrl further down is a TZ; both classes are empty, so these
         * two entries yield no URL text, unlike the jumpUrl held inside BaodanguanjiaBean.
         */
        private TPLJ imageUrl;
        private InsuredUrlBean insuredUrl;
        private HEASVC jiankangfuwu;
        private JKZX jiankangzaixian;
        private TZ jumpUrl;
        private KDXB kadanxubao;
        private CusSvcReport kefubaobiao;
        private HMKHGJ kehuguanjia;
        private HMKHJJ kehujihuo;
        private KYSDK manmanxuetang;
        private XEXT newexuetang;
        private TrainingCenter peixunzhongxin;
        private ReceiptUrlBean receiptUrl;
        /**
         * TJCP declares no fields, so each recommend element carries no data; only the list's
         * presence and size can be read.
         */
        private List<TJCP> recommend;
        private DZHRS recruitTraining;
        private RevisitUrlBean revisitUrl;
        private SVRHT serverHost;
        private SPYS shipinyisheng;
        private SSK sousuokuang;
        private SCGCH sucaigongchang;
        /**
         * summit holds FHZT entries next to the string summitFlag; nothing here keeps the two
         * consistent, so the flag can be set while the list is null or empty.
         */
        private List<FHZT> summit;
        private String summitFlag;
        private TAEXT tiananexuetang;
        private TKDQ tiaokuandaquan;
        private WTCJWT weitouchangjianwenti;
        private WTJNY westJourney;
        private NewProposal xinjianyishu;
        private List<XXTZ> xinxizixungundong;
        /**
         * xuanfuchuang is a single LBT, the same class HomeBannerBean lists, so both responses
         * share one field layout.
         */
        private LBT xuanfuchuang;
        private YinbaoNormal yinbaoqita;
        private YinbaoWeitou yinbaoweitou;
        /**
         * The element type comes from YzyhBean in the view package, so this model compiles only
         * alongside that class, and any change to its ContentData changes this response too.
         */
        private List<YzyhBean.DataBean.ContentData> yingzhiyinghui;
        private YHKQY yinhangkaqianyue;
        private YXXSHDXQY yinxiaohuodong;
        private YXXSSCXQY yinxiaoxiansuo;
        private YJJH youjiajihua;
        private YJZYGL zengyuanguanli;
        private ZSHB zhangshanghebao;
        private HandPreVerify zhangshangyuhe;
        private ZYJ zhanyejia;
        private ZZSC zhengzhaoshangchuan;
        private ZNYD zhinengyingda;
        private DirectSale zhixiao;
        private List<ZBTJ> zhongbangtuijian;
        /**
         * Primitive, so it reads false whenever no value was written; a missing value and an
         * explicit false cannot be told apart.
         */
        private boolean haveApplet;
        /**
         * Unlike the rest of DataBean, the two password fields are public with no getters, so they
         * are read and may be overwritten directly; passwordPromptState is a string, not a boolean
         * or a number.
         */
        public String passwordMessage;
        public String passwordPromptState;

        /**
         * Each getter returns the stored reference itself; for the list entries, a caller who adds
         * or removes elements changes the list that every later reader sees.
         */
        public TPDM getBannerCode() {
            return bannerCode;
        }

        public BaodanguanjiaBean getBaodanguanjia() {
            return baodanguanjia;
        }

        public AGJ_BDTG getBaodantuoguan() {
            return baodantuoguan;
        }

        public String getBirthdayFlag() {
            return birthdayFlag;
        }

        public CPZT getChanpinzhuanti() {
            return chanpinzhuanti;
        }

        public String getCollectionFlag() {
            return collectionFlag;
        }

        public MS getContent() {
            return content;
        }

        public Consignment getDaixiao() {
            return daixiao;
        }

        public DCWJ getDiaochawenjuan() {
            return diaochawenjuan;
        }

        public OrderCenter getDingdanzhongxin() {
            return dingdanzhongxin;
        }

        public EKD getEkadan() {
            return ekadan;
        }

        public GDZT getGengduozhuanti() {
            return gengduozhuanti;
        }

        public GXDLR getGexiandailiren() {
            return gexiandailiren;
        }

        public GXXB getGexianxubao() {
            return gexianxubao;
        }

        public GUANGGAO getGuanggao() {
            return guanggao;
        }

        public HNTAJK getHealthNormal() {
            return healthNormal;
        }

        public ContractSign getHetongqianding() {
            return hetongqianding;
        }

        public ACTFAC getHuodonggongchang() {
            return huodonggongchang;
        }

        public HKYJ getHuokeWinner() {
            return huokeWinner;
        }

        public TPLJ getImageUrl() {
            return imageUrl;
        }

        public InsuredUrlBean getInsuredUrl() {
            return insuredUrl;
        }

        public HEASVC getJiankangfuwu() {
            return jiankangfuwu;
        }

        public JKZX getJiankangzaixian() {
            return jiankangzaixian;
        }

        /**
         * Returns the empty TZ, not a URL string; the link URLs are in each entry's own
         * getJumpUrl().
         */
        public TZ getJumpUrl() {
            return jumpUrl;
        }

        public KDXB getKadanxubao() {
            return kadanxubao;
        }

        public CusSvcReport getKefubaobiao() {
            return kefubaobiao;
        }

        public HMKHGJ getKehuguanjia() {
            return kehuguanjia;
        }

        public HMKHJJ getKehujihuo() {
            return kehujihuo;
        }

        public KYSDK getManmanxuetang() {
            return manmanxuetang;
        }

        public XEXT getNewexuetang() {
            return newexuetang;
        }

        public TrainingCenter getPeixunzhongxin() {
            return peixunzhongxin;
        }

        public ReceiptUrlBean getReceiptUrl() {
            return receiptUrl;
        }

        public List<TJCP> getRecommend() {
            return recommend;
        }

        public DZHRS getRecruitTraining() {
            return recruitTraining;
        }

        public RevisitUrlBean getRevisitUrl() {
            return revisitUrl;
        }

        public SVRHT getServerHost() {
            return serverHost;
        }

        public SPYS getShipinyisheng() {
            return shipinyisheng;
        }

        public SSK getSousuokuang() {
            return sousuokuang;
        }

        public SCGCH getSucaigongchang() {
            return sucaigongchang;
        }

        public List<FHZT> getSummit() {
            return summit;
        }

        public String getSummitFlag() {
            return summitFlag;
        }

        public TAEXT getTiananexuetang() {
            return tiananexuetang;
        }

        public TKDQ getTiaokuandaquan() {
            return tiaokuandaquan;
        }

        public WTCJWT getWeitouchangjianwenti() {
            return weitouchangjianwenti;
        }

        public WTJNY getWestJourney() {
            return westJourney;
        }

        public NewProposal getXinjianyishu() {
            return xinjianyishu;
        }

        public List<XXTZ> getXinxizixungundong() {
            return xinxizixungundong;
        }

        public LBT getXuanfuchuang() {
            return xuanfuchuang;
        }

        public YinbaoNormal getYinbaoqita() {
            return yinbaoqita;
        }

        public YinbaoWeitou getYinbaoweitou() {
            return yinbaoweitou;
        }

        public List<YzyhBean.DataBean.ContentData> getYingzhiyinghui() {
            return yingzhiyinghui;
        }

        public YHKQY getYinhangkaqianyue() {
            return yinhangkaqianyue;
        }

        public YXXSHDXQY getYinxiaohuodong() {
            return yinxiaohuodong;
        }

        public YXXSSCXQY getYinxiaoxiansuo() {
            return yinxiaoxiansuo;
        }

        public YJJH getYoujiajihua() {
            return youjiajihua;
        }

        public YJZYGL getZengyuanguanli() {
            return zengyuanguanli;
        }

        public ZSHB getZhangshanghebao() {
            return zhangshanghebao;
        }

        public HandPreVerify getZhangshangyuhe() {
            return zhangshangyuhe;
        }

        public ZYJ getZhanyejia() {
            return zhanyejia;
        }

        public ZZSC getZhengzhaoshangchuan() {
            return zhengzhaoshangchuan;
        }

        public ZNYD getZhinengyingda() {
            return zhinengyingda;
        }

        public DirectSale getZhixiao() {
            return zhixiao;
        }

        public List<ZBTJ> getZhongbangtuijian() {
            return zhongbangtuijian;
        }

        public boolean isHaveApplet() {
            return haveApplet;
        }

        /**
         * Base for the link entries: one private jumpUrl with a getter and no setter. Its empty
         * subclasses differ only in type, so a change here reaches all of them, and any of them
         * can be handled as a BaodanguanjiaBean when only the URL matters.
         */
        public static class BaodanguanjiaBean {

            private String jumpUrl;

            public String getJumpUrl() {
                return jumpUrl;
            }
        }

        /**
         * Adds nothing; like each other empty subclass of BaodanguanjiaBean in this class, its
         * instances expose only getJumpUrl().
         */
        public static class InsuredUrlBean extends BaodanguanjiaBean {
        }

        public static class ReceiptUrlBean extends BaodanguanjiaBean {
        }

        public static class RevisitUrlBean extends BaodanguanjiaBean {
        }

        public static class ACTFAC extends BaodanguanjiaBean {
        }

        public static class AGJ_BDTG extends BaodanguanjiaBean {
        }

        public static class CPZT extends BaodanguanjiaBean {
        }

        public static class Consignment extends BaodanguanjiaBean {
        }

        public static class ContractSign extends BaodanguanjiaBean {
        }

        public static class CusSvcReport extends BaodanguanjiaBean {
        }

        public static class DCWJ extends BaodanguanjiaBean {
        }

        public static class DZHRS extends BaodanguanjiaBean {
        }

        public static class DirectSale extends BaodanguanjiaBean {
        }

        public static class EKD extends BaodanguanjiaBean {
        }

        /**
         * summit element made of six read-only strings; id is text as well, so matching entries by
         * id compares strings, and "07" and "7" count as different.
         */
        public static class FHZT {

            private String content;
            private String flag;
            private String id;
            private String imageUrl;
            private String jumpUrl;
            private String title;

            public String getContent() {
                return content;
            }

            public String getFlag() {
                return flag;
            }

            public String getId() {
                return id;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getTitle() {
                return title;
            }
        }

        /**
         * Declares no fields; the same holds for HKYJ, HNTAJK, JKZX, MS, SVRHT, TJCP, TPDM, TPLJ,
         * TZ, WTJNY and ZYJ, so an entry of any of these types tells a caller only whether it is
         * null.
         */
        public static class GDZT {
        }

        /**
         * The widest single entry: ten read-only strings. Fields such as isShow, loginFlag,
         * appendFlag and flag are strings too, so a check must compare against the exact values
         * sent rather than test true or false.
         */
        public static class GUANGGAO {

            private String adverImage;
            private String appendFlag;
            private String flag;
            private String isShow;
            private String jumpTitle;
            private String jumpUrl;
            private String loginFlag;
            private String share;
            private String thumbImage;
            private String title;

            public String getAdverImage() {
                return adverImage;
            }

            public String getAppendFlag() {
                return appendFlag;
            }

            public String getFlag() {
                return flag;
            }

            public String getIsShow() {
                return isShow;
            }

            public String getJumpTitle() {
                return jumpTitle;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getLoginFlag() {
                return loginFlag;
            }

            public String getShare() {
                return share;
            }

            public String getThumbImage() {
                return thumbImage;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class GXDLR extends BaodanguanjiaBean {
        }

        public static class GXXB extends BaodanguanjiaBean {
        }

        public static class HEASVC extends BaodanguanjiaBean {
        }

        public static class HKYJ {
        }

        public static class HMKHGJ extends BaodanguanjiaBean {
        }

        public static class HMKHJJ extends BaodanguanjiaBean {
        }

        public static class HNTAJK {
        }

        public static class HandPreVerify extends BaodanguanjiaBean {
        }

        public static class JKZX {
        }

        public static class KDXB extends BaodanguanjiaBean {
        }

        public static class KYSDK extends BaodanguanjiaBean {
        }

        /**
         * Shared with HomeBannerBean, which uses a list of these as its data, so adding, removing
         * or renaming a field here changes the layout both responses expect. All eight fields are
         * strings with getters only.
         */
        public static class LBT {

            private String bannerCode;
            private String content;
            private String flag;
            private String funEmun;
            private String imageUrl;
            private String jumpUrl;
            private String param;
            private String type;

            public String getBannerCode() {
                return bannerCode;
            }

            public String getContent() {
                return content;
            }

            public String getFlag() {
                return flag;
            }

            public String getFunEmun() {
                return funEmun;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getParam() {
                return param;
            }

            public String getType() {
                return type;
            }
        }

        public static class MS {
        }

        public static class NewProposal extends BaodanguanjiaBean {
        }

        public static class OrderCenter extends BaodanguanjiaBean {
        }

        /**
         * Four read-only strings: content, id, imageUrl and type; it extends nothing and has no
         * jumpUrl.
         */
        public static class PYQZS {

            private String content;
            private String id;
            private String imageUrl;
            private String type;

            public String getContent() {
                return content;
            }

            public String getId() {
                return id;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getType() {
                return type;
            }
        }

        public static class SCGCH extends BaodanguanjiaBean {
        }

        public static class SPYS extends BaodanguanjiaBean {
        }

        /**
         * Holds a single content string and no jumpUrl, so sousuokuang cannot be read the way the
         * link entries are.
         */
        public static class SSK {

            private String content;

            public String getContent() {
                return content;
            }
        }

        public static class SVRHT {
        }

        public static class TAEXT extends BaodanguanjiaBean {
        }

        public static class TJCP {
        }

        public static class TKDQ extends BaodanguanjiaBean {
        }

        public static class TPDM {
        }

        public static class TPLJ {
        }

        public static class TZ {
        }

        public static class TrainingCenter extends BaodanguanjiaBean {
        }

        public static class WTCJWT extends BaodanguanjiaBean {
        }

        public static class WTJNY {
        }

        public static class XEXT extends BaodanguanjiaBean {
        }

        /**
         * xinxizixungundong element and the only nested class here with setters: infoId,
         * messageCreateTime, messageTitle, type and typeName can be changed after loading,
         * messageUrl and sendCode can only be read, and image can only be written.
         */
        public static class XXTZ {

            /**
             * Primitive int, so an absent value reads 0.
             */
            private int infoId;
            private String messageCreateTime;
            private String messageTitle;
            private String messageUrl;
            private String sendCode;
            private String type;
            private String typeName;
            private String image;

            public int getInfoId() {
                return infoId;
            }

            /**
             * Changes the same object the list holds, so every reader of this response sees the
             * new value.
             */
            public void setInfoId(int infoId) {
                this.infoId = infoId;
            }

            public String getMessageCreateTime() {
                return messageCreateTime;
            }

            public void setMessageCreateTime(String messageCreateTime) {
                this.messageCreateTime = messageCreateTime;
            }

            public String getMessageTitle() {
                return messageTitle;
            }

            public void setMessageTitle(String messageTitle) {
                this.messageTitle = messageTitle;
            }

            public String getMessageUrl() {
                return messageUrl;
            }

            public String getSendCode() {
                return sendCode;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }

        /**
         * Six read-only strings; its link field is called linking rather than jumpUrl, so
         * BaodanguanjiaBean's getter does not apply to it.
         */
        public static class XXZX {

            private String content;
            private String createTime;
            private String id;
            private String image;
            private String linking;
            private String title;

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getLinking() {
                return linking;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class YHKQY extends BaodanguanjiaBean {
        }

        public static class YJJH extends BaodanguanjiaBean {
        }

        public static class YJZYGL extends BaodanguanjiaBean {
        }

        public static class YXXSHDXQY extends BaodanguanjiaBean {
        }

        public static class YXXSSCXQY extends BaodanguanjiaBean {
        }

        public static class YinbaoNormal extends BaodanguanjiaBean {
        }

        public static class YinbaoWeitou extends BaodanguanjiaBean {
        }

        /**
         * zhongbangtuijian element with seven read-only strings; position is text as well, so
         * ordering entries by it numerically needs parsing first, since as text "10" sorts before
         * "9".
         */
        public static class ZBTJ {

            private String adverUrl;
            private String imageUrl;
            private String planUrl;
            private String position;
            private String productCode;
            private String productDes;
            private String productName;

            public String getAdverUrl() {
                return adverUrl;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getPlanUrl() {
                return planUrl;
            }

            public String getPosition() {
                return position;
            }

            public String getProductCode() {
                return productCode;
            }

            public String getProductDes() {
                return productDes;
            }

            public String getProductName() {
                return productName;
            }
        }

        public static class ZNYD extends BaodanguanjiaBean {
        }

        public static class ZSHB extends BaodanguanjiaBean {
        }

        public static class ZYJ {
        }

        public static class ZZSC extends BaodanguanjiaBean {
        }
    }
}
