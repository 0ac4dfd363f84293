package com.solriren.tiananlife.modle.achievement;

/**
 * The business departments, in the same answer as the club's department list.
 */
public class DepartGroupBean extends com.solriren.tiananlife.modle.tlClub.DepartGroupBean {
}
