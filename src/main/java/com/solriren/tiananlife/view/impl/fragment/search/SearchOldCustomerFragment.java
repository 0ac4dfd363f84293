/*
 * Lets the user search existing customers and open one. initView creates the presenter and DAO,
 * builds the list adapter, and fills it from searchOldDao.searchData. The keyboard's search action
 * clears the list, sends the text to the presenter under request code 87001 and shows a loading
 * dialog. The presenter answers through onRequestDataSuccess or onRequestDataFaild, which dismiss
 * that dialog and then add results or show the no-data or no-internet layout. Tapping a row opens
 * CustomerDetailActivity for that customer and passes the row to searchOldDao.insert.
 */
package com.solriren.tiananlife.view.impl.fragment.search;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.customer.SearchOldCustomer;
import com.solriren.tiananlife.modle.db.SearchOldDao;
import com.solriren.tiananlife.presenter.SearchCustomerPresenter;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.view.adapter.customer.SearchOldAdapter;
import com.solriren.tiananlife.view.base.fragment.BaseFragment;
import com.solriren.tiananlife.view.impl.activity.search.CustomerDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class SearchOldCustomerFragment extends BaseFragment {

	private String TAG = "SearchOldCustomerFragment";
	@BindView(R.id.search_delete)
	ImageView search_delete;
	@BindView(R.id.et_search)
	EditText et_search;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	/**
	 * The list given to the adapter; it is emptied before each new search.
	 */
	private List<SearchOldCustomer.DataBean> oldCustomerList;
	private SearchOldAdapter adapter;
	private SearchCustomerPresenter customerPresenter;
	private LoadingDialog mLoadingDialog;
	@BindView(R.id.relative_no_data) RelativeLayout relaNoData;
	@BindView(R.id.relative_no_internet) RelativeLayout relaNoInternet;
	private SearchOldDao searchOldDao;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_search_old_customer;
	}

	@Override
	protected void initView(View rootView) {
		// The presenter gets this fragment so its replies reach the onRequestData callbacks below.
		customerPresenter = new SearchCustomerPresenter(this);
		searchOldDao = new SearchOldDao(getActivity());
		setFocusable();
		// initAdapter must run before searchSqlite, which adds to the adapter it creates.
		initAdapter();
		searchSqlite();
		et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the search action is handled; returning false leaves the event unconsumed.
				if(actionId == EditorInfo.IME_ACTION_SEARCH)
				{
					// Both status layouts are hidden so a previous empty or failed search does not
					// stay visible.
					relaNoData.setVisibility(View.GONE);
					relaNoInternet.setVisibility(View.GONE);
					if(oldCustomerList != null){
						oldCustomerList.clear();
						adapter.notifyDataSetChanged();
					}
					// The text is sent unchanged, so an empty box still triggers a request.
					String customerName = et_search.getText().toString();
					searchOldCustomer(customerName);
					// The keyboard is toggled and then hidden against et_search's window so it
					// closes after the search starts.
					InputMethodManager manager = ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE));
					manager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
					manager.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
				}
				return false;
			}
		});
	}

	private void searchSqlite(){
		List<SearchOldCustomer.DataBean> sqliteList = searchOldDao.searchData();
		// A null result from the DAO leaves the list as initialized.
		if(sqliteList != null){
			adapter.addData(sqliteList);
		}

	}

	private void initAdapter() {
		oldCustomerList = new ArrayList<>();
		LinearLayoutManager   linearLayoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(linearLayoutManager);
		adapter = new SearchOldAdapter(oldCustomerList);
		recyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				Intent intent =new Intent(getActivity(),CustomerDetailActivity.class);
				// position indexes oldCustomerList, so the row's customerId is read from that
				// list.
				intent.putExtra("customerId",oldCustomerList.get(position).getCustomerId());
				startActivity(intent);
				// The tapped row is passed to searchOldDao.insert after the detail screen is
				// started.
				searchOldDao.insert(oldCustomerList.get(position));
			}
		});
	}

	@OnClick(R.id.search_delete)
	public void onClick(View view) {
		// Only search_delete is bound here; clearing the text does not clear the shown results.
		switch (view.getId()){
			case R.id.search_delete:
				et_search.setText("");
				break;
		}
	}


	/**
	 * 搜索已有客户
	 *
	 * @param sreachStr
	 */
	private void searchOldCustomer(String sreachStr) {
		// 87001 must match the checks in both callbacks; the dialog is created per search and
		// dismissed there.
		customerPresenter.getSearchCustomer(sreachStr, 87001);
		mLoadingDialog = new LoadingDialog(getActivity());
		mLoadingDialog.show();
	}

	@Override
	public void onNetOk(int requstCode) {
		super.onNetOk(requstCode);
	}

	@Override
	public void onRequestDataSuccess(int requestCode, String json) throws Exception {
		super.onRequestDataSuccess(requestCode, json);
		MyLogger.i(TAG, json);
		// Replies with other request codes are left to the base class.
		if (requestCode == 87001) {
			mLoadingDialog.dismiss();
			SearchOldCustomer customer = (SearchOldCustomer) new SearchOldCustomer().toBean(json);
			// A reply must have at least one row and report success; for example, a success with
			// zero rows takes the else branch, showing the server message and the no-data layout.
			if (customer.getData().size() > 0&&customer.isSuccess()) {
				List<SearchOldCustomer.DataBean> customerName = customer.getData();
				// Results are appended, which works because the list was cleared when the search
				// began.
				adapter.addData(customerName);
			} else {
				MyToast.show(customer.getMessage());
				relaNoData.setVisibility(View.VISIBLE);
			}
		}


	}

	@Override
	public void onRequestDataFaild(int requestCode, Throwable throwable) throws Exception {
		super.onRequestDataFaild(requestCode, throwable);
		if (requestCode == 87001) {
			// On failure the dialog closes and only the no-internet layout is shown.
			mLoadingDialog.dismiss();
			relaNoInternet.setVisibility(View.VISIBLE);
		}
	}

	@BindView(R.id.ll_title)LinearLayout ll_title;
	private void setFocusable() {
		// Touching the title bar makes it focusable and takes focus, pulling it from et_search,
		// then hides the keyboard; returning false lets the touch continue to other handlers.
		ll_title.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				ll_title.setFocusable(true);
				ll_title.setFocusableInTouchMode(true);
				ll_title.requestFocus();
				InputMethodManager manager = ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE));
				manager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
				manager.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
				return false;
			}
		});
	}
}
