/*
 * Models a team hierarchy response: a message, a success flag and a root agent with code, grade
 * and name. The tree is fixed at three levels: the root holds a list of second-level agents, each
 * of those holds a list of third-level agents, and the third level has no child list. A deeper
 * tree would need another nested type, since each level is its own class with the same three
 * strings.
 */
package com.solriren.tiananlife.modle.teammanagement;

import com.solriren.tiananlife.modle.BaseBean;

import java.util.List;

public class TeamStructureBean extends BaseBean {

    private FirstLevelBean data;
    private String message;
    private boolean success;

    public FirstLevelBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class FirstLevelBean {

        private String agentCode;
        private String agentGrade;
        private String agentName;
        /**
         * Default null; code that walks the tree meets null here, and at thirdLevelBeans, whenever
         * a level was not filled.
         */
        private List<SecondLevelBean> secondLevelBeans;

        public String getAgentCode() {
            return agentCode;
        }

        public String getAgentGrade() {
            return agentGrade;
        }

        public String getAgentName() {
            return agentName;
        }

        public List<SecondLevelBean> getSecondLevelBeans() {
            return secondLevelBeans;
        }

        public static class SecondLevelBean {

            private String agentCode;
            private String agentGrade;
            private String agentName;
            private List<ThirdLevelBean> thirdLevelBeans;

            public String getAgentCode() {
                return agentCode;
            }

            public String getAgentGrade() {
                return agentGrade;
            }

            public String getAgentName() {
                return agentName;
            }

            public List<ThirdLevelBean> getThirdLevelBeans() {
                return thirdLevelBeans;
            }

            /**
             * Leaf level: the same three strings as the levels above, with no list of children.
             */
            public static class ThirdLevelBean {

                private String agentCode;
                private String agentGrade;
                private String agentName;

                public String getAgentCode() {
                    return agentCode;
                }

                public String getAgentGrade() {
                    return agentGrade;
                }

                public String getAgentName() {
                    return agentName;
                }
            }
        }
    }
}
