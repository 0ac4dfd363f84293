package com.solriren.tiananlife.view.impl.activity.logmanage;

import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.policy.ServiceTypeBean;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.util.ArrayList;
import java.util.List;

public class LogAddOrModifyActivity extends BaseTitleActivity {
	@BindView(R.id.et_name)
	EditText et_name;
	@BindView(R.id.et_phone)
	EditText et_phone;
	@BindView(R.id.ll_female)
	LinearLayout ll_female;
	@BindView(R.id.ll_male)
	LinearLayout ll_male;
	@BindView(R.id.tfl_sale_exhibit)
	TagFlowLayout tfl_sale_exhibit;
	@BindView(R.id.tv_vtype_cus)
	TextView tv_vtype_cus;
	@BindView(R.id.tv_vtype_renewal)
	TextView tv_vtype_renewal;
	@BindView(R.id.ll_svc_cus)
	LinearLayout ll_svc_cus;
	@BindView(R.id.tfl_cus_service)
	TagFlowLayout tfl_cus_service;
	@BindView(R.id.ll_svc_content_cus)
	LinearLayout ll_svc_content_cus;
	@BindView(R.id.ll_svc_renewal)
	LinearLayout ll_svc_renewal;
	@BindView(R.id.tfl_renewal_service)
	TagFlowLayout tfl_renewal_service;
	@BindView(R.id.ll_svc_content_renewal)
	LinearLayout ll_svc_content_renewal;

	// 服务类型-销售展业
	private List<ServiceTypeBean.DataBean> mSvcListSale;
	// 服务类型-客户服务
	private List<ServiceTypeBean.DataBean> mSvcListCus;
	// 服务类型-续期服务
	private List<ServiceTypeBean.DataBean> mSvcListRenewal;
	private VisitTypeAdapter mSvcSaleAdapter;
	private VisitTypeAdapter mSvcCusAdapter;
	private VisitTypeAdapter mSvcRenewalAdapter;

	// 日志明细
	private LogDataBean.LogData.RecordBean mRecordBean;
	// 拜访类型-客户服务
	private List<ServiceTypeBean.DataBean> mVTypeCus;
	// 拜访类型-续期服务
	private List<ServiceTypeBean.DataBean> mVTypeRenewal;

	private int mPageType;
	private String mFlagRec;
	private String mCustomerId;
	private String mFullName;
	private boolean mPolicyNumFocused;
	private boolean mNeedShowConfirmDlg;
	private String mIsDeleted;

	/**
	 * 服务类型：销售展业、客户服务、续期服务
	 */
	private void initVisitType() {
		mSvcListSale = new ArrayList<>();
		mSvcListCus = new ArrayList<>();
		mSvcListRenewal = new ArrayList<>();

		mSvcSaleAdapter = new VisitTypeAdapter(this, mSvcListSale);
		mSvcSaleAdapter.setTagSize(3);
		// The handler uses mSvcCusAdapter and mSvcRenewalAdapter, which are built further down;
		// that is fine only because it runs on a click, after this method has finished.
		tfl_sale_exhibit.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent) {
				// While mPolicyNumFocused is set, every tag click is consumed and nothing changes;
				// the same guard opens all three listeners.
				if (mPolicyNumFocused) {
					return true;
				}
				// On page type 2, a record whose mIsDeleted is "Y" blocks all tag clicks.
				if (mPageType == 2) {
					if (!TextUtils.isEmpty(mIsDeleted) && "Y".equals(mIsDeleted)) {
						return true;// 按钮不可点击
					}
				}
				String serviceType = mSvcListSale.get(position).getServiceType();
				if (mPageType == 0) {
					if (!TextUtils.isEmpty(serviceType) && "辅导面谈".equals(serviceType)) {
						// Selecting 辅导面谈 only acts when it is not already selected, so clicking it
						// again leaves it selected; leaving it takes a click on another sale tag.
						if (!mSvcSaleAdapter.getSelectArr()[position]) {
							mSvcSaleAdapter.getSelectArr()[position] = true;
							//1、辅导面谈和其他互斥
							for (int i = 0; i < mSvcListSale.size(); i++) {
								String stype = mSvcListSale.get(i).getServiceType();
								if (!"辅导面谈".equals(stype)) {
									mSvcSaleAdapter.getSelectArr()[i] = false;
								}
							}
							mSvcSaleAdapter.notifyDataChanged();

							//2、重置客户服务展示和信息
							tv_vtype_cus.setText("");
							ll_svc_cus.setVisibility(View.GONE);
							// mVTypeCus and mVTypeRenewal must be non-null before a 辅导面谈 click on
							// page type 0, or these loops throw.
							for (int i = 0; i < mVTypeCus.size(); i++) {
								mVTypeCus.get(i).setSelected(false);
							}
							ll_svc_content_cus.setVisibility(View.GONE);
							// The list is emptied and the select array shrunk to length 0
							// together, because every click handler indexes getSelectArr() by tag
							// position and expects it to match the list size.
							mSvcListCus.clear();
							mSvcCusAdapter.setSelectArr(new boolean[0]);
							mSvcCusAdapter.notifyDataChanged();
							//3、重置续期服务展示和信息
							tv_vtype_renewal.setText("");
							ll_svc_renewal.setVisibility(View.GONE);
							for (int i = 0; i < mVTypeRenewal.size(); i++) {
								mVTypeRenewal.get(i).setSelected(false);
							}
							ll_svc_content_renewal.setVisibility(View.GONE);
							mSvcListRenewal.clear();
							mSvcRenewalAdapter.setSelectArr(new boolean[0]);
							mSvcRenewalAdapter.notifyDataChanged();

							//【辅导面谈】数据初始化
							et_name.setText("");
							setGender("M");
							et_phone.setText("");
							//不可编辑
							et_name.setEnabled(false);
							ll_male.setEnabled(false);
							ll_female.setEnabled(false);
							et_phone.setEnabled(false);
							// mFlagRec is "1" while 辅导面谈 is chosen and becomes "2" when another
							// sale tag replaces it; mCustomerId and mFullName are cleared in both
							// cases.
							mFlagRec = "1";
							mCustomerId = "";
							mFullName = "";
							mNeedShowConfirmDlg = false;
						}
					} else {
						//选中其他类型，取消选中当前的辅导面谈
						boolean ifSelect = false;
						for (int i = 0; i < mSvcListSale.size(); i++) {
							String stype = mSvcListSale.get(i).getServiceType();
							if (!TextUtils.isEmpty(stype) && "辅导面谈".equals(stype)) {
								if (mSvcSaleAdapter.getSelectArr()[i]) {
									mSvcSaleAdapter.getSelectArr()[i] = false;
									ifSelect = true;
								}
							}
						}

						//用户之前选中辅导面谈，需要初始化
						if (ifSelect) {
							mSvcSaleAdapter.getSelectArr()[position] = true;
							//重置客户服务和续期服务展示和信息
							ll_svc_cus.setVisibility(View.VISIBLE);
							tv_vtype_cus.setText("");
							for (int i = 0; i < mVTypeCus.size(); i++) {
								mVTypeCus.get(i).setSelected(false);
							}
							ll_svc_content_cus.setVisibility(View.GONE);
							mSvcCusAdapter.updateDataAndView(new ArrayList<ServiceTypeBean.DataBean>());
							ll_svc_renewal.setVisibility(View.VISIBLE);
							tv_vtype_renewal.setText("");
							for (int i = 0; i < mVTypeRenewal.size(); i++) {
								mVTypeRenewal.get(i).setSelected(false);
							}
							ll_svc_content_renewal.setVisibility(View.GONE);
							mSvcRenewalAdapter.updateDataAndView(new ArrayList<ServiceTypeBean.DataBean>());

							//【辅导面谈】数据初始化
							et_name.setEnabled(true);
							ll_male.setEnabled(true);
							ll_female.setEnabled(true);
							et_phone.setEnabled(true);
							et_name.setText("");
							setGender("M");
							et_phone.setText("");
							mFlagRec = "2";
							mCustomerId = "";
							mFullName = "";
							mNeedShowConfirmDlg = false;
						} else {
							if (mSvcSaleAdapter.getSelectArr()[position]) {
								//由选中到非选中
								mSvcSaleAdapter.getSelectArr()[position] = false;
							} else {
								mSvcSaleAdapter.getSelectArr()[position] = true;
							}
						}
						mSvcSaleAdapter.notifyDataChanged();
					}
				} else if (mPageType == 1 || mPageType == 2) {
					// On page types 1 and 2, the 辅导面谈 and 陪访 sale tags can never be toggled.
					if (!TextUtils.isEmpty(serviceType) && "辅导面谈".equals(serviceType)) {
						//辅导面谈不可操作
						return true;
					}
					if (!TextUtils.isEmpty(serviceType) && "陪访".equals(serviceType)) {
						//陪访不可操作
						return true;
					}
					//陪访、辅导面谈
					boolean isAccompany = false;
					boolean isGuideTime = false;
					// The lock follows the saved record's serviceContents, not the tags selected
					// on screen, so changing the selection here cannot lift it.
					if (mRecordBean != null) {
						List<ServiceTypeBean.DataBean> serviceVisitSaleList = mRecordBean.serviceContents;
						if (serviceVisitSaleList != null) {
							for (int i = 0; i < serviceVisitSaleList.size(); i++) {
								if (serviceVisitSaleList.get(i).getSelected()) {
									String stype = serviceVisitSaleList.get(i).getServiceType();
									if (!TextUtils.isEmpty(stype) && "陪访".equals(stype)) {
										isAccompany = true;
									}
									if (!TextUtils.isEmpty(stype) && "辅导面谈".equals(stype)) {
										isGuideTime = true;
									}
								}
							}
						}
					}
					// A record with 陪访 shows a toast; a record with only 辅导面谈 blocks the click
					// silently.
					if (isAccompany || isGuideTime) {
						if (isAccompany) {
							MyToast.show("陪访任务不能修改拜访类型");
						}
						return true;
					}
					//切换选中状态
					if (mSvcSaleAdapter.getSelectArr()[position]) {
						mSvcSaleAdapter.getSelectArr()[position] = false;
					} else {
						mSvcSaleAdapter.getSelectArr()[position] = true;
					}
					mSvcSaleAdapter.notifyDataChanged();
				}
				// Every path returns true, so the click is always reported as handled.
				return true;
			}
		});
		tfl_sale_exhibit.setAdapter(mSvcSaleAdapter);

		mSvcCusAdapter = new VisitTypeAdapter(this, mSvcListCus);
		mSvcCusAdapter.setTagSize(3);
		tfl_cus_service.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent) {
				if (mPolicyNumFocused) {
					return true;
				}
				if (mPageType == 2) {
					if (!TextUtils.isEmpty(mIsDeleted) && "Y".equals(mIsDeleted)) {
						return true;// 按钮不可点击
					}
				}
				// Page type 0 skips the record check and always toggles; pages 1 and 2 share the
				// sale list's 陪访 and 辅导面谈 lock.
				if (mPageType == 1
						|| mPageType == 2) {
					//陪访、辅导面谈
					boolean isAccompany = false;
					boolean isGuideTime = false;
					if (mRecordBean != null) {
						List<ServiceTypeBean.DataBean> serviceVisitSaleList = mRecordBean.serviceContents;
						if (serviceVisitSaleList != null) {
							for (int i = 0; i < serviceVisitSaleList.size(); i++) {
								if (serviceVisitSaleList.get(i).getSelected()) {
									String stype = serviceVisitSaleList.get(i).getServiceType();
									if (!TextUtils.isEmpty(stype) && "陪访".equals(stype)) {
										isAccompany = true;
									}
									if (!TextUtils.isEmpty(stype) && "辅导面谈".equals(stype)) {
										isGuideTime = true;
									}
								}
							}
						}
					}
					if (isAccompany || isGuideTime) {
						if (isAccompany) {
							MyToast.show("陪访任务不能修改拜访类型");
						}
						return true;
					}
				}
				// This indexes the select array by position, so it must be at least as long as
				// mSvcListCus.
				if (mSvcCusAdapter.getSelectArr()[position]) {
					mSvcCusAdapter.getSelectArr()[position] = false;
				} else {
					mSvcCusAdapter.getSelectArr()[position] = true;
				}
				mSvcCusAdapter.notifyDataChanged();
				return true;
			}
		});
		tfl_cus_service.setAdapter(mSvcCusAdapter);

		mSvcRenewalAdapter = new VisitTypeAdapter(this, mSvcListRenewal);
		mSvcRenewalAdapter.setTagSize(3);
		tfl_renewal_service.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent) {
				if (mPolicyNumFocused) {
					return true;
				}
				if (mPageType == 2) {
					if (!TextUtils.isEmpty(mIsDeleted) && "Y".equals(mIsDeleted)) {
						return true;// 按钮不可点击
					}
				}
				if (mPageType == 1
						|| mPageType == 2) {
					//陪访、辅导面谈
					boolean isAccompany = false;
					boolean isGuideTime = false;
					if (mRecordBean != null) {
						List<ServiceTypeBean.DataBean> serviceVisitSaleList = mRecordBean.serviceContents;
						if (serviceVisitSaleList != null) {
							for (int i = 0; i < serviceVisitSaleList.size(); i++) {
								if (serviceVisitSaleList.get(i).getSelected()) {
									String stype = serviceVisitSaleList.get(i).getServiceType();
									if (!TextUtils.isEmpty(stype) && "陪访".equals(stype)) {
										isAccompany = true;
									}
									if (!TextUtils.isEmpty(stype) && "辅导面谈".equals(stype)) {
										isGuideTime = true;
									}
								}
							}
						}
					}
					if (isAccompany || isGuideTime) {
						if (isAccompany) {
							MyToast.show("陪访任务不能修改拜访类型");
						}
						return true;
					}
				}
				if (mSvcRenewalAdapter.getSelectArr()[position]) {
					mSvcRenewalAdapter.getSelectArr()[position] = false;
				} else {
					mSvcRenewalAdapter.getSelectArr()[position] = true;
				}
				mSvcRenewalAdapter.notifyDataChanged();
				return true;
			}
		});
		tfl_renewal_service.setAdapter(mSvcRenewalAdapter);
	}

	/**
	 * Each group has six items. ids run 0-5, 6-11 and 12-17, parentCode is id + 1, giving 1-6,
	 * 7-12 and 13-18, and ssCode is "0", "1" or "2" by group.
	 */
	private void initVisitTypeData() {
		//销售展业-服务内容
		List<ServiceTypeBean.DataBean> visitTypeSaleList = new ArrayList<>();
		for (int i = 0; i < 6; i++) {
			// Each item is read from a freshly obtained Parcel and then has every field it needs
			// set explicitly.
			ServiceTypeBean.DataBean item = ServiceTypeBean.DataBean.CREATOR.createFromParcel(Parcel.obtain());
			item.setId(i);
			item.setSsCode("0");
			item.setParentCode(i + 1);
			item.setSelected(false);
			// Names such as "销售展业-服务内容0" never equal "辅导面谈" or "陪访", so these items always take
			// the plain toggle path.
			item.setServiceType("销售展业-服务内容" + i);
			visitTypeSaleList.add(item);
		}
		mSvcSaleAdapter.updateData(visitTypeSaleList);
		mSvcSaleAdapter.notifyDataChanged();

		//客户服务-服务内容
		List<ServiceTypeBean.DataBean> visitTypeCusList = new ArrayList<>();
		for (int i = 6; i < 12; i++) {
			ServiceTypeBean.DataBean item = ServiceTypeBean.DataBean.CREATOR.createFromParcel(Parcel.obtain());
			item.setId(i);
			item.setSsCode("1");
			item.setParentCode(i + 1);
			item.setSelected(false);
			item.setServiceType("客户服务-服务内容" + i);
			visitTypeCusList.add(item);
		}
		mSvcCusAdapter.updateData(visitTypeCusList);
		mSvcCusAdapter.notifyDataChanged();

		//续期服务-服务内容
		List<ServiceTypeBean.DataBean> visitTypeRenewalList = new ArrayList<>();
		for (int i = 12; i < 18; i++) {
			ServiceTypeBean.DataBean item = ServiceTypeBean.DataBean.CREATOR.createFromParcel(Parcel.obtain());
			item.setId(i);
			item.setSsCode("2");
			item.setParentCode(i + 1);
			item.setSelected(false);
			item.setServiceType("续期服务-服务内容" + i);
			visitTypeRenewalList.add(item);
		}
		mSvcRenewalAdapter.updateData(visitTypeRenewalList);
		mSvcRenewalAdapter.notifyDataChanged();
	}

	/**
	 * 当前是否选中：辅导面谈
	 *
	 * @return
	 */
	private boolean isGuideSelect() {
		// This returns true if any tag named 辅导面谈 is selected, and false for an empty list.
		boolean ifSelect = false;
		for (int i = 0; i < mSvcListSale.size(); i++) {
			String stype = mSvcListSale.get(i).getServiceType();
			if (!TextUtils.isEmpty(stype) && "辅导面谈".equals(stype)) {
				if (mSvcSaleAdapter.getSelectArr()[i]) {
					ifSelect = true;
				}
			}
		}
		return ifSelect;
	}

	/**
	 * 当前是否是陪访任务（明细）
	 * @return
	 */
	private boolean isAccompany(){
		// This checks the saved record, not the current selection. A null record or a null
		// serviceContents gives false.
		boolean ifAccompany = false;
		if (mRecordBean != null) {
			List<ServiceTypeBean.DataBean> serviceVisitSaleList = mRecordBean.serviceContents;
			if (serviceVisitSaleList != null) {
				for (int i = 0; i < serviceVisitSaleList.size(); i++) {
					if (serviceVisitSaleList.get(i).getSelected()) {
						String stype = serviceVisitSaleList.get(i).getServiceType();
						if (!TextUtils.isEmpty(stype) && "陪访".equals(stype)) {
							ifAccompany = true;
						}
					}
				}
			}
		}
		return ifAccompany;
	}
}
