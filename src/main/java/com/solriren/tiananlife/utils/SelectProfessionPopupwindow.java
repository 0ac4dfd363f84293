/*
 * Lets the user pick a job from a server list and returns it to the calling screen as an activity
 * result. Every query goes through PolicyPresenter with request tag 87001, and the answer arrives
 * in onRequestDataSuccess. How it is drawn depends on type at that moment. With type "1", all jobs
 * are merged into one list. With type "2", a category list and a job list for the chosen category
 * are shown side by side. The checkbox changes type and queries again. A search sends a name but
 * keeps the current type. Tapping a job puts "name" and "jobCode" into the result and finishes the
 * screen.
 */
package com.solriren.tiananlife.utils;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.CustomerCareerBean;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.view.adapter.ProfessionAdapter;
import com.solriren.tiananlife.view.adapter.ProfessionChildAdapter;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.impl.activity.policy.FamilyActivity;
import com.solriren.tiananlife.view.impl.fragment.policy.CustomeraFileFragment;
import com.ixnodor.agent.app.mobile.view.EventProcessor;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectProfessionPopupwindow extends BaseTitleActivity implements View.OnClickListener{

    private ProfessionAdapter myAdapter;
    private ProfessionChildAdapter subAdapter;
    private ListView listView, subListView;

    CheckBox cbUsual;
    /**
     * Jobs of the selected category in the type "2" layout. It is set only in selectDefult and in
     * the category click handler, so it stays null until a type "2" response has also created
     * myAdapter and subAdapter.
     */
    private List<CustomerCareerBean.DataBean.JobBean> job;
    /**
     * Read when a response arrives, not when the request is sent. "1" gives the merged list and
     * "2" gives the two-level layout.
     */
    private String type = "1";
    private PolicyPresenter policyPresenter;
    private TextView tv_zy;
    EditText edtScan;
    /**
     * Category list from the last successful response. In the type "2" path it is also the list
     * handed to ProfessionAdapter.
     */
    private List<CustomerCareerBean.DataBean> data11;
    private LoadingDialog mLoadingDialog;
    /**
     * Merged job list for the type "1" layout. Its indexes match row positions in subListView.
     */
    private List<CustomerCareerBean.DataBean.JobBean> mlist;
    /**
     * Taken from the launching intent. "1" returns result code 12 and any other value returns code
     * 2. Tap handlers call equals on it directly.
     */
    private String activity;
    private CustomerCareerBean customerCareerBean;

    private String jobCode;

    @Override
    protected void initBodyView(View bodyView) {
        // The presenter reports back to this activity through the onRequestData callbacks, keyed
        // by the tag passed to each query.
        policyPresenter=new PolicyPresenter(this);
        mLoadingDialog = new LoadingDialog(this);
        activity=getIntent().getStringExtra("activity");

        cbUsual = (CheckBox) findViewById(R.id.cbUsual);
        edtScan = (EditText) findViewById(R.id.edtScan);
        // init has to run before the listeners below, because the checkbox handler uses listView.
        init();
        TextView btnCancel = (TextView) findViewById(R.id.btnCancel);
        tv_zy=(TextView)findViewById(R.id.tv_zy);
        btnCancel.setOnClickListener(this);
        //初始化常用职业
        policyPresenter.queryCustomerCareer("","Y",87001);
        // The dialog stays up until a tag 87001 callback dismisses it, whether the request
        // succeeds or fails.
        mLoadingDialog.show();

        //搜索框点击回车按钮
        edtScan.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search action is handled. Returning false lets the editor go on with
                // its default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){

                    // Since job is non-null only after the type "2" path ran, this guard also
                    // means both adapters exist before they are notified. The lists are cleared in
                    // place so the old rows disappear before the new response arrives.
                    if(job!=null&&data11!=null){
                        job.clear();
                        data11.clear();
                        myAdapter.notifyDataSetChanged();
                        subAdapter.notifyDataSetChanged();
                    }


                    String edtText = edtScan.getText().toString();
                    // type is left unchanged, so the search result is laid out like the current
                    // mode.
                    getMainProDataByName(edtText);


                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                    // The keyboard is both toggled and hidden using the search field's window
                    // token.
                    imm.hideSoftInputFromWindow(edtScan.getWindowToken(), 0);

                }
                return false;
            }
        });

        //常用职业
        cbUsual.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                List<Object> args = new ArrayList<>();
                args.add(buttonView);
                args.add(Boolean.valueOf(isChecked));
                EventProcessor.monitorListener(args, "com/solriren/tiananlife/utils/SelectProfessionPopupwindow$2",
                        "onCheckedChanged", "onCheckedChanged(Landroid/widget/CompoundButton;Z)V");

                if (isChecked){
                    if(job!=null&&data11!=null){
                        job.clear();
                        data11.clear();
                        myAdapter.notifyDataSetChanged();
                        subAdapter.notifyDataSetChanged();
                    }

                    type="1";
                    // Merged mode shows only subListView, so the category list is hidden. The
                    // query asks with "Y" as the second argument, the same as the first request.
                    listView.setVisibility(View.GONE);
                    policyPresenter.queryCustomerCareer("", "Y", 87001);

                }else{
                    if(job!=null&&data11!=null){
                        job.clear();
                        data11.clear();
                        myAdapter.notifyDataSetChanged();
                        subAdapter.notifyDataSetChanged();
                    }

                    type="2";

                    listView.setVisibility(View.VISIBLE);
                    // The all-jobs query leaves both filter arguments empty, and the category list
                    // becomes visible again.
                    policyPresenter.queryCustomerCareer("","",87001);

                }



                mLoadingDialog.show();
            }
        });



    }

    private void init() {

        listView = (ListView) findViewById(R.id.listView);

        subListView = (ListView) findViewById(R.id.subListView);


    }

    /**
     * Selects the first category and shows its jobs. A response with no categories shows an
     * empty job list.
     */
    private void selectDefult() {
        // Invalidating after setting the selection redraws the category rows so the first one
        // shows as selected.
        myAdapter.setSelectedPosition(0);
        myAdapter.notifyDataSetInvalidated();
        job = myAdapter.getCareers().isEmpty() ? new ArrayList<CustomerCareerBean.DataBean.JobBean>() : myAdapter.getCareers().get(0).getJob();
        // The 0 passed in is the index of the selected category.
        subAdapter = new ProfessionChildAdapter(getApplicationContext(), job, 0);
        subListView.setAdapter(subAdapter);
        subListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<Object> args = new ArrayList<>();
                args.add(parent);
                args.add(view);
                args.add(Integer.valueOf(position));
                args.add(Long.valueOf(id));
                EventProcessor.monitorListener(args, "com/solriren/tiananlife/utils/SelectProfessionPopupwindow$3",
                        "onItemClick", "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");

                if(activity.equals("1")) {
                    Intent intent = new Intent(SelectProfessionPopupwindow.this, CustomeraFileFragment.class);
                    intent.putExtra("name",job.get(position).getJobName());
                    intent.putExtra("jobCode",job.get(position).getJobCode());
                    // Result code 12 goes with activity "1", and setResult has to come before
                    // finish so the caller receives the data.
                    setResult(12, intent);
                    finish();
                } else {
                    Intent intent = new Intent(SelectProfessionPopupwindow.this, FamilyActivity.class);
                    intent.putExtra("name",job.get(position).getJobName());
                    intent.putExtra("jobCode",job.get(position).getJobCode());
                    setResult(2, intent);
                    finish();
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        List<Object> args = new ArrayList<>();
        args.add(v);
        EventProcessor.monitorListener(args, "com/solriren/tiananlife/utils/SelectProfessionPopupwindow", "onClick",
                "onClick(Landroid/view/View;)V");

        // btnCancel is the only view registered with this listener, and it closes the screen
        // without setting a result.
        switch (v.getId()) {
            case R.id.btnCancel:
                finish();
                break;
        }
    }

    /**
     * 通过名字将数据集合进行处理
     */
    public void getMainProDataByName(String name){
        // The name goes in as the first query argument with the second left empty. The loading
        // dialog is shown until the tag 87001 callback dismisses it.
        policyPresenter.queryCustomerCareer(name,"",87001);

        mLoadingDialog.show();;


    }

    @Override
    public void onRequestDataSuccess(int tag, String result) throws Exception {
        super.onRequestDataSuccess(tag, result);
        switch (tag){
            case 87001:
                mLoadingDialog.dismiss();
                CustomerCareerBean customerCareerBean =new CustomerCareerBean();
                // toBean is called on a throwaway instance, and its result is cast and kept in the
                // field of the same name.
                this.customerCareerBean= (CustomerCareerBean) customerCareerBean.toBean(result);
                // Rows are replaced only when data is present and the success flag is set.
                // Otherwise the server message is shown as a toast and the old lists stay.
                if (this.customerCareerBean.getData()!=null&&this.customerCareerBean.isSuccess()) {

                    data11=this.customerCareerBean.getData();

                    //全部职业
                    if(type.equals("2")) {
                        myAdapter = new ProfessionAdapter(getApplicationContext(), data11);
                        listView.setAdapter(myAdapter);
                        // selectDefult reads categories through myAdapter, so it must run after
                        // the new adapter is created.
                        selectDefult();
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                List<Object> args = new ArrayList<>();
                                args.add(parent);
                                args.add(view);
                                args.add(Integer.valueOf(position));
                                args.add(Long.valueOf(id));
                                EventProcessor.monitorListener(args,
                                        "com/solriren/tiananlife/utils/SelectProfessionPopupwindow$4", "onItemClick",
                                        "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");

                                myAdapter.setSelectedPosition(position);
                                myAdapter.notifyDataSetInvalidated();
                                List<CustomerCareerBean.DataBean> careers = myAdapter.getCareers();

                                List<CustomerCareerBean.DataBean.JobBean> job=careers.get(position).getJob();
                                // Updating the field lets a later search or checkbox change clear
                                // the list that is currently on screen.
                                SelectProfessionPopupwindow.this.job=job;
                                // The category position is passed along so the child adapter knows
                                // which category it shows.
                                subAdapter = new ProfessionChildAdapter(getApplicationContext(), job, position);
                                subListView.setAdapter(subAdapter);
                                subListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        List<Object> args = new ArrayList<>();
                                        args.add(parent);
                                        args.add(view);
                                        args.add(Integer.valueOf(position));
                                        args.add(Long.valueOf(id));
                                        EventProcessor.monitorListener(args,
                                                "com/solriren/tiananlife/utils/SelectProfessionPopupwindow$4$1",
                                                "onItemClick",
                                                "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");

                                        // The inner position indexes the job list of the tapped
                                        // category, captured when that category was clicked, not
                                        // the field job.
                                        if(activity.equals("1")) {
                                            Intent intent = new Intent(SelectProfessionPopupwindow.this, CustomeraFileFragment.class);
                                            intent.putExtra("name",job.get(position).getJobName());
                                            intent.putExtra("jobCode",job.get(position).getJobCode());
                                            setResult(12, intent);
                                            finish();
                                        } else {
                                            Intent intent = new Intent(SelectProfessionPopupwindow.this, FamilyActivity.class);
                                            intent.putExtra("name",job.get(position).getJobName());
                                            intent.putExtra("jobCode",job.get(position).getJobCode());
                                            setResult(2, intent);
                                            finish();
                                        }

                                    }
                                });
                            }
                        });
                    }else if(type.equals("1")){
                        //直接取出Data中的数据放到一起
                        mlist=new ArrayList<>();
                        // Jobs are added category by category in response order. For example,
                        // categories with 2 and 3 jobs give 5 rows, and row 3 is the second job of
                        // the second category.
                        for (int s= 0;s<data11.size();s++){

                            List<CustomerCareerBean.DataBean.JobBean> job=data11.get(s).getJob();
                            for(int k=0 ;k<job.size();k++){
                                CustomerCareerBean.DataBean.JobBean jobBean=job.get(k);
                                mlist.add(jobBean);
                            }
                        }

                        subAdapter = new ProfessionChildAdapter(getApplicationContext(),mlist,0);
                        subListView.setAdapter(subAdapter);
                        subListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                List<Object> args = new ArrayList<>();
                                args.add(parent);
                                args.add(view);
                                args.add(Integer.valueOf(position));
                                args.add(Long.valueOf(id));
                                EventProcessor.monitorListener(args,
                                        "com/solriren/tiananlife/utils/SelectProfessionPopupwindow$5", "onItemClick",
                                        "onItemClick(Landroid/widget/AdapterView;Landroid/view/View;IJ)V");

                                if(activity.equals("1")) {
                                    Intent intent = new Intent(SelectProfessionPopupwindow.this, CustomeraFileFragment.class);
                                    // Indexing mlist works because subAdapter was built from this
                                    // same list, so row positions match.
                                    intent.putExtra("name",mlist.get(position).getJobName());
                                    intent.putExtra("jobCode",mlist.get(position).getJobCode());
                                    setResult(12, intent);
                                    finish();
                                } else {
                                    Intent intent = new Intent(SelectProfessionPopupwindow.this, FamilyActivity.class);
                                    intent.putExtra("name",mlist.get(position).getJobName());
                                    intent.putExtra("jobCode",mlist.get(position).getJobCode());
                                    setResult(2, intent);
                                    finish();
                                }
                            }
                        });
                    }


                }else {
                    // The message shown is taken from the parsed response itself.
                    MyToast.show(this.customerCareerBean.getMessage());
                }
                break;
        }
    }

    @Override
    public void onRequestDataFaild(int tag, Throwable error) throws Exception {
        super.onRequestDataFaild(tag, error);
        switch (tag) {
            case 87001:
                // A failed request only closes the dialog, and the lists keep whatever they showed
                // before.
                mLoadingDialog.dismiss();
                break;

        }

    }

    @Override
    public void onNetOk(int tag) {
        super.onNetOk(tag);
        switch (tag) {
            case 87001:
                // onNetOk also closes the dialog for this tag.
                mLoadingDialog.dismiss();
                break;
        }
    }

    /**
     * 判断是否是中文
     * */
    public  boolean checkname(String schoolName){
        char c;
        // Accepts only characters from '一' inclusive up to '龥' exclusive. Any other character
        // returns false at once, and an empty string returns true.
        for (int i = 0; i < schoolName.length(); i++) {
            c=schoolName.charAt(i);
            if (c>='一' && c<'龥')
            {
                continue;
            }else {
                return false;
            }
        }
        return true;
    }

    @Override
    protected int getBodyViewResLayout() {
        // The layout has to contain every view ID that initBodyView and init look up.
        return R.layout.activity_select_profession_popupwindow;
    }

    @Override
    protected String getTitleName() {
        return "选择职业";
    }


}
