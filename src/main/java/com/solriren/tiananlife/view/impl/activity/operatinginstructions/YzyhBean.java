/*
 * Holds one parsed response as nested read-only values: a message and success flag around a single
 * data object, which carries banner, content and title lists plus two page counts. Every nested
 * type has getters only, and each getter returns its stored field, so callers get the same list
 * object on every call.
 */
package com.solriren.tiananlife.view.impl.activity.operatinginstructions;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class YzyhBean extends BaseBean {

    /**
     * A single object rather than a list; a reference field nothing has filled stays null, so
     * callers should check getData() before reading into it.
     */
    private DataBean data;
    private String message;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Groups the lists for one page of results; pageTotal and totalNumber are ints, so absent
     * values read as 0 rather than null.
     */
    public static class DataBean {

        private List<Banner> bannerList;
        private List<ContentData> contentList;
        private int pageTotal;
        private List<TitleData> titleDataList;
        private int totalNumber;

        public List<Banner> getBannerList() {
            return bannerList;
        }

        public List<ContentData> getContentList() {
            return contentList;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public List<TitleData> getTitleDataList() {
            return titleDataList;
        }

        public int getTotalNumber() {
            return totalNumber;
        }

        /**
         * One banner entry with five String fields: a name, an image URL with its title, and a
         * jump URL with its title.
         */
        public static class Banner {

            private String bannerImgTitle;
            private String bannerJumpTitle;
            private String bannerJumpUrl;
            private String bannerName;
            private String bannerUrl;

            public String getBannerImgTitle() {
                return bannerImgTitle;
            }

            public String getBannerJumpTitle() {
                return bannerJumpTitle;
            }

            public String getBannerJumpUrl() {
                return bannerJumpUrl;
            }

            public String getBannerName() {
                return bannerName;
            }

            public String getBannerUrl() {
                return bannerUrl;
            }
        }

        /**
         * One content entry; it has the same five fields as WelfareBean.DataBean and adds gallery,
         * share and sale-status strings, all left unparsed.
         */
        public static class ContentData {

            private String galleryPicture;
            private String galleryShare;
            private String jumpUrl;
            private String picUrl;
            private String saleStatus;
            private String shareDes;
            private String title;
            private String type;
            private String updateTime;

            public String getGalleryPicture() {
                return galleryPicture;
            }

            public String getGalleryShare() {
                return galleryShare;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getSaleStatus() {
                return saleStatus;
            }

            public String getShareDes() {
                return shareDes;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getUpdateTime() {
                return updateTime;
            }
        }

        /**
         * pCategory is public while pId and categoryList are private, so the category can be read
         * directly or through getpCategory().
         */
        public static class TitleData {

            private String pId;
            public String pCategory;
            private List<String> categoryList;

            public String getpId() {
                return pId;
            }

            public String getpCategory() {
                return pCategory;
            }

            public List<String> getCategoryList() {
                return categoryList;
            }
        }
    }
}
