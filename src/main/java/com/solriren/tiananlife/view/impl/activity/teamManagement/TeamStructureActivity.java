/*
 * Shows a team's agent hierarchy as an indented tree list. On start it reads the signed-in agent's
 * name, job and code from SPUtils and the depart and group extras from the launching intent. It
 * then asks PolicyPresenter for the team under action id 87001 and shows a loading dialog. The
 * success callback turns the nested TeamStructureBean into flat TreePoint rows linked by string
 * ids and parent ids, and the agent's job decides how much of the hierarchy becomes rows.
 * updateData then indexes the rows by id in pointMap and sorts pointList so each row follows its
 * parent for TreeAdapter.
 */
package com.solriren.tiananlife.view.impl.activity.teamManagement;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.modle.teammanagement.TeamStructureBean;
import com.solriren.tiananlife.modle.teammanagement.TreePoint;
import com.solriren.tiananlife.presenter.PolicyPresenter;
import com.solriren.tiananlife.utils.LogUtil;
import com.solriren.tiananlife.utils.MyLogger;
import com.solriren.tiananlife.utils.MyToast;
import com.solriren.tiananlife.utils.SPUtils;
import com.solriren.tiananlife.utils.TreeUtils;
import com.solriren.tiananlife.utils.UIUtils;
import com.solriren.tiananlife.view.adapter.TreeAdapter;
import com.solriren.tiananlife.view.base.activity.BaseTitleActivity;
import com.solriren.tiananlife.view.widget.MyAlertDialog;
import com.solriren.tiananlife.view.widget.MyDialogClickListener;
import com.lorrito.loadingdialog.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class TeamStructureActivity extends BaseTitleActivity {

    @BindView(R.id.listView)
    ListView listView;

    /**
     * Shown when the request is sent and dismissed in the success, server-failure and
     * network-failure paths.
     */
    private LoadingDialog mLoadingDialog;
    private PolicyPresenter policyPresenter;
    /**
     * The flat rows TreeAdapter displays, cleared and rebuilt only when a response carries a
     * non-null second-level list.
     */
    private List<TreePoint> pointList=new ArrayList<>();
    /**
     * Id-to-row lookup filled by updateData; the sort comparator resolves each row's parent
     * through it.
     */
    private HashMap<String, TreePoint> pointMap = new HashMap<>();
    private TreeAdapter adapter;

    /**
     * Agent code handed to TreeAdapter: the last second-level member for district or department
     * heads, the last third-level member for group leaders, and the single shown member for any
     * other job.
     */
    private String lastLevelCode;
    /**
     * Each second-level member's last third-level agent code is appended here with no separator;
     * it starts empty and is never cleared.
     */
    private String lastThirdLevelIds="";

    private String agentName;
    private String agentJob;
    private String agentCode;

    /**
     * Set only from the response: true when the second-level list is non-null, false when it is
     * null; it picks between building the tree and building the "no staff" alert.
     */
    private boolean haveHuman=false;

    @Override
    protected int getBodyViewResLayout() {
        // The layout holds the ListView bound to listView.
        return R.layout.activity_team_structure;
    }

    @Override
    protected void initBodyView(View bodyView) {
        policyPresenter=new PolicyPresenter(this);
        mLoadingDialog=new LoadingDialog(this);
        agentName= SPUtils.getString("name","");
        agentJob= SPUtils.getString("agentJob","");
        agentCode= SPUtils.getString("agentCode","");
        String depart=getIntent().getStringExtra("depart");
        String group=getIntent().getStringExtra("group");
        // Action id 87001 is the key onRequestDataSuccess checks to recognise this response.
        policyPresenter.getTeamAgent(depart,group,agentCode,87001);
        mLoadingDialog.show();
    }


    @Override
    public void initData() {
        // Nothing is loaded here; the only request is sent from initBodyView.
        super.initData();

    }

    //更新数据，主要用于排序
    private void updateData() {
        // The map has to be filled before sorting, because the comparator walks from a row to its
        // parent by id; a repeated id keeps only the last row.
        for(TreePoint point:pointList)
        {
            pointMap.put(point.getID(),point);
        }
        // Ordering puts every row after its parent and keeps each subtree together, with siblings
        // by DISPLAY_ORDER, as in a depth-first walk. Depth comes from TreeUtils.getLevel using
        // pointMap.
        Collections.sort(pointList, new Comparator<TreePoint>() {
            @Override
            public int compare(TreePoint lhs, TreePoint rhs) {
                int level1=TreeUtils.getLevel(lhs,pointMap);
                int level2=TreeUtils.getLevel(rhs,pointMap);
                if(level1==level2)
                {
                    if(lhs.getPARENTID().equals(rhs.getPARENTID()))
                    {
                        // Siblings sort by DISPLAY_ORDER ascending; equal orders give -1, never 0.
                        return lhs.getDISPLAY_ORDER()<=rhs.getDISPLAY_ORDER()?-1:1;
                    }
                    else
                    {
                        // Rows at the same depth under different parents take their parents'
                        // order, recursing upward until a shared parent is reached.
                        return compare(TreeUtils.getTreePoint(lhs.getPARENTID(),pointMap),
                                TreeUtils.getTreePoint(rhs.getPARENTID(),pointMap));
                    }
                }
                else if (level1>level2)
                {
                    // A deeper row sorts after rhs when rhs is its parent; otherwise it is swapped
                    // for its parent and compared again. Example: row 1003 under 1002 against root
                    // 1001: 1002 is not 1001, so 1002 is compared with 1001, and since 1001 is
                    // 1002's parent the result is 1.
                    return lhs.getPARENTID().equals(rhs.getID())?1:compare(TreeUtils.getTreePoint(lhs.getPARENTID(),pointMap),rhs);
                }
                else
                {
                    // Mirror of the case above with rhs deeper: lhs comes first when it is rhs's
                    // parent, otherwise rhs is swapped for its parent.
                    return rhs.getPARENTID().equals(lhs.getID())?-1:compare(lhs,TreeUtils.getTreePoint(rhs.getPARENTID(),pointMap));
                }
            }
        });
        // The adapter was built over pointList, so it is told to redraw after the in-place sort.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestDataSuccess(int actionId, String result) throws Exception {
        super.onRequestDataSuccess(actionId, result);
        // Responses for other action ids are ignored apart from the base class handling.
        if(actionId==87001)
        {
            MyLogger.i("TeamAgentBean--->",result);
            TeamStructureBean teamStructureBean=(TeamStructureBean) new TeamStructureBean().toBean(result);
            if(teamStructureBean.isSuccess())
            {
                // Running id counter; every new row takes the next value, so the first row gets
                // 1001. Ids and parent ids are these numbers as strings, and parent "0" marks a
                // root row.
                int yuan=1000;
                TeamStructureBean.FirstLevelBean firstLevelBean=teamStructureBean.getData();
                if(firstLevelBean!=null)
                {
                    if(firstLevelBean.getSecondLevelBeans()==null)
                    {
                        MyLogger.e("TeamStructureActivity","该团队暂无人力");
                        haveHuman=false;
                    }
                    else
                    {
                        haveHuman=true;
                        pointList.clear();
                        TreePoint tree;
                        // District and department heads get the full three-level tree rooted at
                        // the first-level agent.
                        if("区长".equals(agentJob)||"部长".equals(agentJob))
                        {
                            // Runs exactly once with x = 1, which becomes the root's display
                            // order.
                            for(int x=1;x<2;x++) {
                                yuan++;
                                int secondId=0;
                                int thirdId=0;
                                if (firstLevelBean.getSecondLevelBeans().size() > 0) {
                                    List<TeamStructureBean.FirstLevelBean.SecondLevelBean> secondLevelBeans=firstLevelBean.getSecondLevelBeans();
                                    // Root row: id 1001, parent "0", label "grade name code", and
                                    // "0" as the fifth argument like every row built here with
                                    // children under it.
                                    tree = new TreePoint(yuan + "", firstLevelBean.getAgentCode(), firstLevelBean.getAgentGrade() + " " +firstLevelBean.getAgentName() + " " +firstLevelBean.getAgentCode(), 0 + "", "0", x);
                                    pointList.add(tree);
                                    lastLevelCode=secondLevelBeans.get(secondLevelBeans.size()-1).getAgentCode();
                                    for (int y = 1; y < secondLevelBeans.size() + 1; y++) {
                                        TeamStructureBean.FirstLevelBean.SecondLevelBean secondBean=secondLevelBeans.get(y - 1);
                                        if (y == 1) {
                                            // Captured before the increment below, so it holds the
                                            // root's id (1001) and is the parent of every
                                            // second-level row.
                                            secondId=yuan;
                                        }
                                        yuan++;
                                        // A second-level member with third-level members gets "0"
                                        // as the fifth argument and its children are added right
                                        // after it; one without gets "1" further down.
                                        if(secondBean.getThirdLevelBeans()!=null&&secondBean.getThirdLevelBeans().size()>0)
                                        {
                                            List<TeamStructureBean.FirstLevelBean.SecondLevelBean.ThirdLevelBean> thirdBeans=secondBean.getThirdLevelBeans();
                                            // Builds the concatenated string passed to TreeAdapter
                                            // as lastThirdLevelIds.
                                            lastThirdLevelIds=lastThirdLevelIds+thirdBeans.get(thirdBeans.size()-1).getAgentCode();
                                            // An empty agent code makes the label just "无" instead
                                            // of grade, name and code.
                                            if(TextUtils.isEmpty(secondBean.getAgentCode()))
                                            {
                                                tree = new TreePoint(yuan + "", secondBean.getAgentCode(), "无",secondId + "", "0", y);
                                            }
                                            else
                                            {
                                                tree = new TreePoint(yuan + "", secondBean.getAgentCode(),secondBean.getAgentGrade()+" "+secondBean.getAgentName() + " " +secondBean.getAgentCode(), secondId + "", "0", y);
                                            }
                                            pointList.add(tree);
                                            for (int z = 1; z < thirdBeans.size() + 1; z++) {
                                                TeamStructureBean.FirstLevelBean.SecondLevelBean.ThirdLevelBean thirdBean=thirdBeans.get(z-1);
                                                if (z == 1) {
                                                    // Set on each member's first child to the id just
                                                    // given to that second-level row. Example: second
                                                    // row 1002 gets children 1003 and 1004 with parent
                                                    // 1002, and the next second-level row takes 1005.
                                                    thirdId=yuan;
                                                }
                                                yuan++;
                                                if(TextUtils.isEmpty(thirdBean.getAgentCode()))
                                                {
                                                    // Third-level rows always pass "1" as the fifth
                                                    // argument and z, their 1-based position, as display
                                                    // order.
                                                    tree = new TreePoint(yuan + "", thirdBean.getAgentCode(), "无",thirdId + "", "1", z);
                                                }
                                                else
                                                {
                                                    // An empty grade puts "无" in the grade slot while
                                                    // name and code still appear.
                                                    if(TextUtils.isEmpty(thirdBean.getAgentGrade()))
                                                    {
                                                        tree = new TreePoint(yuan + "", thirdBean.getAgentCode(), "无 "+thirdBean.getAgentName() + " " +thirdBean.getAgentCode(),thirdId + "", "1", z);
                                                    }
                                                    else
                                                    {
                                                        tree = new TreePoint(yuan + "", thirdBean.getAgentCode(), thirdBean.getAgentGrade()+" "+thirdBean.getAgentName() + " " +thirdBean.getAgentCode(),thirdId + "", "1", z);
                                                    }
                                                }
                                                pointList.add(tree);
                                            }
                                        }
                                        else
                                        {
                                            // Childless second-level row: same label rules as a
                                            // third-level row, with parent secondId and "1" as the
                                            // fifth argument.
                                            if(TextUtils.isEmpty(secondBean.getAgentCode()))
                                            {
                                                tree = new TreePoint(yuan + "", secondBean.getAgentCode(), "无",secondId + "", "1", y);
                                            }
                                            else
                                            {
                                                if(TextUtils.isEmpty(secondBean.getAgentGrade()))
                                                {
                                                    tree = new TreePoint(yuan + "", secondBean.getAgentCode(), "无 "+secondBean.getAgentName() + " " +secondBean.getAgentCode(),secondId + "", "1", y);
                                                }
                                                else
                                                {
                                                    tree = new TreePoint(yuan + "", secondBean.getAgentCode(), secondBean.getAgentGrade() +" "+secondBean.getAgentName() + " " +secondBean.getAgentCode(),secondId + "", "1", y);
                                                }

                                            }
                                            pointList.add(tree);
                                        }
                                    }
                                }
                            }
                        }
                        else if("组长".equals(agentJob))
                        {
                            // A group leader sees only the first second-level member as the root,
                            // with its third-level members beneath; an empty list yields null here
                            // and no rows.
                            TeamStructureBean.FirstLevelBean.SecondLevelBean secondBean=firstLevelBean.getSecondLevelBeans().isEmpty()?null:firstLevelBean.getSecondLevelBeans().get(0);
                            for(int x=1;x<2;x++) {
                                int firstId=0;
                                // Pre-increment gives the leader row id 1001; firstId stays 0, so
                                // its parent is "0".
                                int secondId=++yuan;
                                int thirdId=0;
                                if(secondBean!=null&&secondBean.getThirdLevelBeans()!=null&&secondBean.getThirdLevelBeans().size()>0)
                                {
                                    List<TeamStructureBean.FirstLevelBean.SecondLevelBean.ThirdLevelBean> thirdBeans=secondBean.getThirdLevelBeans();
                                    // For a group leader the last third-level member's code is
                                    // what TreeAdapter receives.
                                    lastLevelCode=thirdBeans.get(thirdBeans.size()-1).getAgentCode();
                                    if(TextUtils.isEmpty(secondBean.getAgentCode()))
                                    {
                                        tree = new TreePoint(secondId + "", secondBean.getAgentCode(), "无",firstId + "", "0", x);
                                    }
                                    else
                                    {
                                        tree = new TreePoint(secondId + "", secondBean.getAgentCode(),secondBean.getAgentGrade()+" "+secondBean.getAgentName() + " " +secondBean.getAgentCode(), firstId + "", "0", x);
                                    }
                                    pointList.add(tree);
                                    for (int y = 1; y < thirdBeans.size() + 1; y++) {
                                        TeamStructureBean.FirstLevelBean.SecondLevelBean.ThirdLevelBean thirdBean=thirdBeans.get(y-1);
                                        if (y == 1) {
                                            // Every third-level row hangs under the leader row:
                                            // ids 1002, 1003, and so on, each with parent 1001.
                                            thirdId=secondId;
                                        }
                                        yuan++;
                                        // When a group has no third-level members no row is added,
                                        // yet haveHuman is already true and the adapter is still
                                        // built.
                                        if(TextUtils.isEmpty(thirdBean.getAgentCode()))
                                        {
                                            tree = new TreePoint(yuan + "", thirdBean.getAgentCode(), "无",thirdId + "", "1", y);
                                        }
                                        else
                                        {
                                            if(TextUtils.isEmpty(thirdBean.getAgentGrade()))
                                            {
                                                tree = new TreePoint(yuan + "", thirdBean.getAgentCode(), "无 "+thirdBean.getAgentName() + " " +thirdBean.getAgentCode(),thirdId + "", "1", y);
                                            }
                                            else
                                            {
                                                tree = new TreePoint(yuan + "", thirdBean.getAgentCode(), thirdBean.getAgentGrade()+" "+thirdBean.getAgentName() + " " +thirdBean.getAgentCode(),thirdId + "", "1", y);
                                            }

                                        }
                                        pointList.add(tree);
                                    }
                                }
                            }
                        }
                        else
                        {
                            // Any other job sees only one row with parent "0" and "1" as the fifth
                            // argument: the first third-level member of the first second-level
                            // member when there is one.
                            if(firstLevelBean.getSecondLevelBeans()!=null&&
                                    firstLevelBean.getSecondLevelBeans().get(0)!=null&&
                                    firstLevelBean.getSecondLevelBeans().get(0).getThirdLevelBeans()!=null&&
                                    firstLevelBean.getSecondLevelBeans().get(0).getThirdLevelBeans().size()>0)
                            {
                                TeamStructureBean.FirstLevelBean.SecondLevelBean.ThirdLevelBean thirdLevelBean= firstLevelBean.getSecondLevelBeans().get(0).getThirdLevelBeans().get(0);
                                lastLevelCode=thirdLevelBean.getAgentCode();
                                for(int x=1;x<2;x++) {
                                    yuan++;
                                    tree = new TreePoint(yuan + "", thirdLevelBean.getAgentCode(), thirdLevelBean.getAgentGrade()+" "+thirdLevelBean.getAgentName() + " " +thirdLevelBean.getAgentCode(), 0 + "", "1", x);
                                    pointList.add(tree);
                                }
                            }
                            else
                            {
                                // Without third-level members the first second-level member
                                // becomes that single row.
                                TeamStructureBean.FirstLevelBean.SecondLevelBean secondBean=firstLevelBean.getSecondLevelBeans().get(0);
                                lastLevelCode=secondBean.getAgentCode();
                                for(int x=1;x<2;x++) {
                                    yuan++;
                                    tree = new TreePoint(yuan + "", secondBean.getAgentCode(), secondBean.getAgentGrade()+" "+secondBean.getAgentName() + " " +secondBean.getAgentCode(), 0 + "", "1", x);
                                    pointList.add(tree);
                                }
                            }
                        }
                    }
                }
                else
                {
                    MyLogger.e("TeamStructureActivity","FirstLevelBean未返回数据");
                }
                // haveHuman keeps its earlier value when firstLevelBean is null, so such a
                // response goes to the alert branch unless an earlier response set it true.
                if(haveHuman)
                {
                    // The adapter receives pointMap before updateData fills it.
                    adapter = new TreeAdapter(this, pointList,pointMap,lastLevelCode,lastThirdLevelIds);
                    listView.setAdapter(adapter);
                    // The list is shuffled and then sorted by updateData, so the final order comes
                    // from the comparator rather than the build order.
                    Collections.shuffle(pointList);
                    updateData();
                }
                else
                {
                    // Alert with the text "该团队暂无人力": the right button "确定" closes this screen, the
                    // left click does nothing, and touching outside does not cancel it.
                    new MyAlertDialog(this)
                            .setRightText("确定")
                            .setLeftText("noleft")
                            .setContentText("该团队暂无人力")
                            .setCanceledOnTouchOut(false)
                            .setCustomDialogListener(new MyDialogClickListener() {
                                @Override
                                public void clickRight(Dialog dialog, Object o) {
                                    finish();
                                }

                                @Override
                                public void clickLeft(Dialog dialog, Object o) {

                                }
                            });
                }
                // Dismissed after either the tree or the alert has been set up.
                mLoadingDialog.dismiss();
            }
            else
            {
                // The server reported failure, so its own message is shown as a toast.
                mLoadingDialog.dismiss();
                LogUtil.e("TeamStructureActivity","数据查询失败");
                MyToast.show(teamStructureBean.getMessage());
            }
        }
    }

    @Override
    public void onRequestDataFaild(int actionId, Throwable e) throws Exception {
        // Any action's network failure dismisses the loading dialog and shows the shared network
        // error text.
        super.onRequestDataFaild(actionId, e);
        mLoadingDialog.dismiss();
        MyToast.show(UIUtils.getString(R.string.network_error_text));
    }

    @Override
    protected String getTitleName() {
        // Title shown in the BaseTitleActivity header.
        return "团队架构";
    }
}
