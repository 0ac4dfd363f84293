package com.solriren.tiananlife.modle.equityCard;

import com.solriren.tiananlife.modle.DiligenceTimesBean;

/**
 * The same answer as DiligenceTimesBean: data and success.
 */
public class CardPosterBean extends DiligenceTimesBean {
}
