/*
 * Models a learning-portal home response: a code, a success flag and one DataBean whose public
 * fields group lists of banners, latest and pithy courses, lecturers, myCourse entries, news
 * messages, product lines and topics, plus three single "more" links. Every entry type carries a
 * jumpUrl, and most also carry a jumpTitle and an image URL. The top-level and DataBean fields are
 * public and writable, while the nested entry classes expose getters only.
 */
package com.solriren.tiananlife.modle;

import java.util.List;

public class ESchoolBean extends BaseBean {

    /**
     * The code is a string held beside the boolean success; nothing here ties the two together, so
     * each caller decides which one to check.
     */
    public String code;
    public DataBean data;
    public boolean success;

    /**
     * Any list field may be null when it was not filled; the three *More fields each hold one link
     * object rather than a list.
     */
    public static class DataBean {

        public List<Banner> banners;
        public List<LatestCourse> latestCourse;
        public List<Lecturer> lecturers;
        public LecturersMore lecturersMore;
        public List<MyCourse> myCourse;
        public MyCourseMore myCourseMore;
        public List<Message> news;
        public List<PithyCourse> pithyCourse;
        public PithyCourseMore pithyCourseMore;
        public List<ProLine> proLines;
        public List<Topic> topics;

        /**
         * Carries only presentation data as strings: an image URL plus a jump title and URL.
         */
        public static class Banner {

            private String imageUrl;
            private String jumpTitle;
            private String jumpUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getJumpTitle() {
                return jumpTitle;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }
        }

        /**
         * length, like, play and star are strings, so any numeric sort or sum needs parsing first;
         * compared as text, "100" sorts before "20".
         */
        public static class LatestCourse {

            private String imageUrl;
            private String jumpTitle;
            private String jumpUrl;
            private String lecturerName;
            private String length;
            private String like;
            private String play;
            private String star;
            private String title;
            private String uploadDate;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getJumpTitle() {
                return jumpTitle;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getLecturerName() {
                return lecturerName;
            }

            public String getLength() {
                return length;
            }

            public String getLike() {
                return like;
            }

            public String getPlay() {
                return play;
            }

            public String getStar() {
                return star;
            }

            public String getTitle() {
                return title;
            }

            public String getUploadDate() {
                return uploadDate;
            }
        }

        /**
         * Adds a lecturer name to the image and jump fields that Banner has.
         */
        public static class Lecturer {

            private String imageUrl;
            private String jumpTitle;
            private String jumpUrl;
            private String lecturerName;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getJumpTitle() {
                return jumpTitle;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getLecturerName() {
                return lecturerName;
            }
        }

        /**
         * Serves as the base for MyCourse, MyCourseMore and PithyCourseMore, which add nothing, so
         * all four share exactly jumpTitle, jumpUrl and their getters; a field added here appears
         * in all of them.
         */
        public static class LecturersMore {

            private String jumpTitle;
            private String jumpUrl;

            public String getJumpTitle() {
                return jumpTitle;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }
        }

        /**
         * Has no image; its text is held in msgContent next to the jump fields.
         */
        public static class Message {

            private String jumpTitle;
            private String jumpUrl;
            private String msgContent;

            public String getJumpTitle() {
                return jumpTitle;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getMsgContent() {
                return msgContent;
            }
        }

        /**
         * Declares nothing of its own, so each myCourse entry yields only the inherited jumpTitle
         * and jumpUrl.
         */
        public static class MyCourse extends LecturersMore {
        }

        public static class MyCourseMore extends LecturersMore {
        }

        /**
         * Holds a subset of LatestCourse's fields: image, jump fields, play and title, with no
         * lecturer, length or date.
         */
        public static class PithyCourse {

            private String imageUrl;
            private String jumpTitle;
            private String jumpUrl;
            private String play;
            private String title;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getJumpTitle() {
                return jumpTitle;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getPlay() {
                return play;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class PithyCourseMore extends LecturersMore {
        }

        /**
         * Names its image inletImg rather than imageUrl, so code that reads images from the other
         * entry types needs a separate accessor here.
         */
        public static class ProLine {

            private String inletImg;
            private String jumpTitle;
            private String jumpUrl;
            private String proLineName;

            public String getInletImg() {
                return inletImg;
            }

            public String getJumpTitle() {
                return jumpTitle;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getProLineName() {
                return proLineName;
            }
        }

        /**
         * Has no jumpTitle; besides its image and jump URLs it holds only topicName.
         */
        public static class Topic {

            private String imageUrl;
            private String jumpUrl;
            private String topicName;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getTopicName() {
                return topicName;
            }
        }
    }
}
