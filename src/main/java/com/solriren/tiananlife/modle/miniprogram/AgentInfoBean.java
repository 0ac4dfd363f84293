/*
 * Models an agent-profile response: a success flag plus one nested DataBean with the agent's code,
 * appointment date, office, contact details, image, impression tags and a list of selected
 * products. Only the innermost product type, MPP_JXCP, is Parcelable, so single products can
 * travel in a Parcel while the profile itself cannot. Nothing here assigns dataBean or success, so
 * they stay null and false until something fills the fields directly.
 */
package com.solriren.tiananlife.modle.miniprogram;

import android.os.Parcel;
import android.os.Parcelable;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class AgentInfoBean extends BaseBean {

    /**
     * There is no setter and no initialiser, so getDataBean returns null until this field is
     * filled.
     */
    private DataBean dataBean;
    private boolean success;

    public DataBean getDataBean() {
        return dataBean;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Most profile fields have setters so the profile can be edited in place; companyProfile,
     * impressionList and selectedProducts have only getters.
     */
    public static class DataBean {

        private String agentCode;
        private String appointmentDate;
        private String branchOffice;
        private String companyProfile;
        private String image;
        /**
         * The getter returns this same list, not a copy, so changes a caller makes to it show
         * through this bean.
         */
        private List<String> impressionList;
        private String introduction;
        private String name;
        private String phone;
        private String position;
        private List<MPP_JXCP> selectedProducts;
        private String weChatCode;

        public String getAgentCode() {
            return agentCode;
        }

        public void setAgentCode(String agentCode) {
            this.agentCode = agentCode;
        }

        public String getAppointmentDate() {
            return appointmentDate;
        }

        public void setAppointmentDate(String appointmentDate) {
            this.appointmentDate = appointmentDate;
        }

        public String getBranchOffice() {
            return branchOffice;
        }

        public void setBranchOffice(String branchOffice) {
            this.branchOffice = branchOffice;
        }

        public String getCompanyProfile() {
            return companyProfile;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public List<String> getImpressionList() {
            return impressionList;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public List<MPP_JXCP> getSelectedProducts() {
            return selectedProducts;
        }

        public String getWeChatCode() {
            return weChatCode;
        }

        public void setWeChatCode(String weChatCode) {
            this.weChatCode = weChatCode;
        }

        /**
         * Product entry with an image URL, two titles and a link URL; its one constructor is
         * protected and takes a Parcel, so outside this package and its subclasses an instance
         * comes only from CREATOR.
         */
        public static class MPP_JXCP implements Parcelable {

            private String imageUrl;
            private String title;
            private String title2;
            private String url;

            /**
             * Reads the four strings in the order writeToParcel writes them: imageUrl, title,
             * title2, url. Reordering either side alone would put each value in the wrong field.
             */
            protected MPP_JXCP(Parcel in) {
                imageUrl = in.readString();
                title = in.readString();
                title2 = in.readString();
                url = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(imageUrl);
                dest.writeString(title);
                dest.writeString(title2);
                dest.writeString(url);
            }

            /**
             * Zero says the parcel holds no file descriptors, which holds for four plain strings.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<MPP_JXCP> CREATOR = new Creator<MPP_JXCP>() {
                @Override
                public MPP_JXCP createFromParcel(Parcel in) {
                    return new MPP_JXCP(in);
                }

                @Override
                public MPP_JXCP[] newArray(int size) {
                    return new MPP_JXCP[size];
                }
            };

            public String getImageUrl() {
                return imageUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getTitle2() {
                return title2;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
