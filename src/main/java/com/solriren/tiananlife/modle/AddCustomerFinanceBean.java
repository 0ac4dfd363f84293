package com.solriren.tiananlife.modle;

/**
 * The same answer as DataStringBean: data, message and success.
 */
public class AddCustomerFinanceBean extends DataStringBean {
}
