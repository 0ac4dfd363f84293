/*
 * Shows a three-level province, city and county picker in a popup dialog, built from three JSON
 * arrays of code and name records passed to the constructor. setData seeds the starting codes.
 * onCreate turns those codes into names and uses them to choose how many tab headers to show and
 * which level's names fill the single RecyclerView. currentShow, rvDataList and the adapter form
 * the shared state, and every handler rewrites them together. Tapping a row resolves the name back
 * to a code and builds the next level's list. After 200 ms it either moves to that level or
 * reports codes and names through IAddressOKListener and dismisses, while tapping a tab header
 * jumps back to that level's list.
 */
package com.solriren.tiananlife.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solriren.tiananlife.R;
import com.solriren.tiananlife.view.adapter.DlgAddressRvAdapter;
import com.ixnodor.agent.app.mobile.thread.ThreadProcessor;
import com.ixnodor.agent.app.mobile.view.EventProcessor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers chain setData and setAddressOKListener before show, since onCreate reads the seeded
 * codes and every completed selection calls the OK listener directly.
 */
public class AddressDialog extends SelfPopupDialog {

    private TextView tv_address_province;
    private TextView tv_address_city;
    private TextView tv_address_county;
    /**
     * Tab headers; each shows its level's current name or the placeholder, and a tap returns the
     * list to that level.
     */
    private LinearLayout ll_province, ll_city, ll_county;
    /**
     * Underline markers; every branch below leaves exactly one of the three visible, marking the
     * level whose list is shown.
     */
    private View line_addr1, line_addr2, line_addr3;
    private RecyclerView rv_dialog_address;

    /**
     * Names shown at the current level, built by the get...List methods; the same object is handed
     * to the adapter, and row positions index into it.
     */
    private List rvDataList;
    private DlgAddressRvAdapter mAddressRvAdapter;
    private IAddressClickListener mAddressClickListener;
    private IAddressOKListener mAddressOKListener;

    /**
     * Names of the current selection; filled from codes in onCreate and from tapped rows
     * afterwards, then passed to the OK listener.
     */
    private String mProvinceName = "";
    private String mCityName = "";
    private String mCountyName = "";

    /**
     * Codes of the selection, seeded by setData and replaced when a tapped name resolves; a name
     * with no matching record leaves the old code in place.
     */
    private String mProvinceCode = "";
    private String mCityCode = "";
    private String mCountyCode = "";

    /**
     * Province records, read for a code under "pc" and a name under "pn".
     */
    private JSONArray mProArray;
    /**
     * City records carry a code "cc", a name "cn" and their parent province code "pc".
     */
    private JSONArray mCityArray;//所有市级城市
    /**
     * County records carry a code "coc", a name "con" and their parent city code "cc".
     */
    private JSONArray mCountyArray;

    /**
     * Every handler checks this to know which lookup to run on a tapped name; it only changes
     * together with rvDataList.
     */
    private int currentShow = 0;//0:省 ，1：市，2：县

    /**
     * True from a row click until its delayed switch has run, so further row clicks are ignored.
     */
    private boolean mSwitchPending = false;

    /**
     * Only keeps references to the three arrays; nothing is read from them until onCreate or a
     * tap.
     */
    public AddressDialog(Context context, int style, JSONArray proArray, JSONArray cityArray, JSONArray countyArray) {
        super(context, style);
        this.mProArray = proArray;
        this.mCityArray = cityArray;
        this.mCountyArray = countyArray;
    }

    /**
     * Same as the other constructor, without a style argument.
     */
    public AddressDialog(Context context, JSONArray proArray, JSONArray cityArray, JSONArray countyArray) {
        super(context);
        this.mProArray = proArray;
        this.mCityArray = cityArray;
        this.mCountyArray = countyArray;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inflated without a parent; the finished view is passed to resetContentView further down.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_popup_address, null, false);
        ImageView dialog_address_close = (ImageView) view.findViewById(R.id.dialog_address_close);
        ll_province = (LinearLayout) view.findViewById(R.id.ll_province);
        ll_city = (LinearLayout) view.findViewById(R.id.ll_city);
        ll_county = (LinearLayout) view.findViewById(R.id.ll_county);
        tv_address_province = (TextView) view.findViewById(R.id.tv_address_province);
        tv_address_city = (TextView) view.findViewById(R.id.tv_address_city);
        tv_address_county = (TextView) view.findViewById(R.id.tv_address_county);

        line_addr1 = view.findViewById(R.id.line_addr1);
        line_addr2 = view.findViewById(R.id.line_addr2);
        line_addr3 = view.findViewById(R.id.line_addr3);

        rv_dialog_address = (RecyclerView) view.findViewById(R.id.rv_dialog_address);

        // Closing this way never calls the OK listener, so the caller receives no selection.
        dialog_address_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                // Each click handler passes its view to EventProcessor.monitorListener before
                // doing its own work.
                EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/widget/AddressDialog$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                dismiss();
            }
        });

        ll_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/widget/AddressDialog$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                // Tapping the tab of the level already shown does nothing.
                if (currentShow == 0) return;

                // The header text is the name to highlight; when it is the placeholder, indexOf
                // finds nothing and the list opens at the top with no row marked.
                String txt = tv_address_province.getText().toString().trim();

                if (txt == null) return;

                currentShow = 0;
                line_addr1.setVisibility(View.VISIBLE);
                line_addr2.setVisibility(View.GONE);
                line_addr3.setVisibility(View.GONE);
                tv_address_province.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_address_city.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_address_county.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // The province list depends on no code, so returning here rebuilds the full list.
                rvDataList = getProvinceList();

                // The first match wins if two names are equal; -1 means the header name is not in
                // the list, and setCurrent receives it unchanged.
                int pos = rvDataList.indexOf(txt);
                mAddressRvAdapter.setCurrent(pos);
                mAddressRvAdapter.setList(rvDataList);
                mAddressRvAdapter.notifyDataSetChanged();
                // Scrolls so the selected row sits about three rows below the top. For example,
                // pos 10 scrolls to 7 and pos 3 scrolls to 0. Pos 1 or 2 becomes -2 or -1 and
                // falls through to the top-of-list branch.
                if (pos > 0) {
                    pos = pos - 3;
                }
                if (pos > -1) {
                    rv_dialog_address.scrollToPosition(pos);
                    // An offset of 0 pins that row to the top edge, which scrollToPosition alone
                    // does not promise.
                    LinearLayoutManager mLayoutManager =
                            (LinearLayoutManager) rv_dialog_address.getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(pos, 0);
                } else {
                    rv_dialog_address.scrollToPosition(0);
                    LinearLayoutManager mLayoutManager =
                            (LinearLayoutManager) rv_dialog_address.getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
        });

        ll_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/widget/AddressDialog$3", "onClick",
                        "onClick(Landroid/view/View;)V");
                if (currentShow == 1) return;

                String txt = tv_address_city.getText().toString().trim();

                if (txt == null) return;

                currentShow = 1;
                line_addr1.setVisibility(View.GONE);
                line_addr2.setVisibility(View.VISIBLE);
                line_addr3.setVisibility(View.GONE);
                tv_address_province.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_address_city.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_address_county.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Lists only the cities whose "pc" equals the currently selected province code.
                rvDataList = getCityListByProvinceCode(mProvinceCode);

                int pos = rvDataList.indexOf(txt);
                mAddressRvAdapter.setCurrent(pos);
                mAddressRvAdapter.setList(rvDataList);
                mAddressRvAdapter.notifyDataSetChanged();
                if (pos > 0) {
                    pos = pos - 3;
                }
                if (pos > -1) {
                    rv_dialog_address.scrollToPosition(pos);
                    LinearLayoutManager mLayoutManager =
                            (LinearLayoutManager) rv_dialog_address.getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(pos, 0);
                } else {
                    rv_dialog_address.scrollToPosition(0);
                    LinearLayoutManager mLayoutManager =
                            (LinearLayoutManager) rv_dialog_address.getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
        });

        ll_county.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Object> list = new ArrayList<>();
                list.add(v);
                EventProcessor.monitorListener(list, "com/solriren/tiananlife/view/widget/AddressDialog$4", "onClick",
                        "onClick(Landroid/view/View;)V");
                if (currentShow == 2) return;

                String txt = tv_address_county.getText().toString().trim();

                if (txt == null) return;

                currentShow = 2;
                line_addr1.setVisibility(View.GONE);
                line_addr2.setVisibility(View.GONE);
                line_addr3.setVisibility(View.VISIBLE);
                tv_address_province.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_address_city.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_address_county.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Lists only the counties whose "cc" equals mCityCode.
                rvDataList = getCountyListByCityCode(mCityCode);

                int pos = rvDataList.indexOf(txt);
                mAddressRvAdapter.setCurrent(pos);
                mAddressRvAdapter.setList(rvDataList);
                mAddressRvAdapter.notifyDataSetChanged();
                if (pos > 0) {
                    pos = pos - 3;
                }
                if (pos > -1) {
                    rv_dialog_address.scrollToPosition(pos);
                    LinearLayoutManager mLayoutManager =
                            (LinearLayoutManager) rv_dialog_address.getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(pos, 0);
                } else {
                    rv_dialog_address.scrollToPosition(0);
                    LinearLayoutManager mLayoutManager =
                            (LinearLayoutManager) rv_dialog_address.getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
        });


        // The starting level follows which codes setData supplied: province only, province and
        // city, or all three. Any other mix, such as a province and county with no city, or no
        // province at all, opens at the province level with the placeholder.
        if (!TextUtils.isEmpty(mProvinceCode) && TextUtils.isEmpty(mCityCode) && TextUtils.isEmpty(mCountyCode)) {
            ll_province.setVisibility(View.VISIBLE);
            ll_city.setVisibility(View.GONE);
            ll_county.setVisibility(View.GONE);
            line_addr1.setVisibility(View.VISIBLE);
            line_addr2.setVisibility(View.GONE);
            line_addr3.setVisibility(View.GONE);
            tv_address_province.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_address_city.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_address_county.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // An unknown code yields an empty name, so the header is blank while the province list
            // still shows.
            mProvinceName = getProvinceNmeByCode(mProvinceCode);
            tv_address_province.setText(mProvinceName);
            rvDataList = getProvinceList();

            currentShow = 0;
        } else if (!TextUtils.isEmpty(mProvinceCode) && !TextUtils.isEmpty(mCityCode) && TextUtils.isEmpty(mCountyCode)) {
            ll_province.setVisibility(View.VISIBLE);
            ll_city.setVisibility(View.VISIBLE);
            ll_county.setVisibility(View.GONE);
            line_addr1.setVisibility(View.GONE);
            line_addr2.setVisibility(View.VISIBLE);
            line_addr3.setVisibility(View.GONE);
            tv_address_province.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_address_city.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_address_county.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mProvinceName = getProvinceNmeByCode(mProvinceCode);
            mCityName = getCityNameByCode(mCityCode);
            tv_address_province.setText(mProvinceName);
            tv_address_city.setText(mCityName);
            // The seeded city level lists every city of the seeded province, so the seeded city
            // can be found among its siblings.
            rvDataList = getCityListByProvinceCode(mProvinceCode);

            currentShow = 1;
        } else if (!TextUtils.isEmpty(mProvinceCode) && !TextUtils.isEmpty(mCityCode) && !TextUtils.isEmpty(mCountyCode)) {
            ll_province.setVisibility(View.VISIBLE);
            ll_city.setVisibility(View.VISIBLE);
            ll_county.setVisibility(View.VISIBLE);
            line_addr1.setVisibility(View.GONE);
            line_addr2.setVisibility(View.GONE);
            line_addr3.setVisibility(View.VISIBLE);
            tv_address_province.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_address_city.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_address_county.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mProvinceName = getProvinceNmeByCode(mProvinceCode);
            mCityName = getCityNameByCode(mCityCode);
            mCountyName = getCountyNameByCode(mCountyCode);
            // All three names must resolve. If any code is missing from its array, the picker
            // restarts at the province level, though the code fields keep their seeded values.
            if (!TextUtils.isEmpty(mProvinceName) && !TextUtils.isEmpty(mCityName) && !TextUtils.isEmpty(mCountyName)) {
                tv_address_province.setText(mProvinceName);
                tv_address_city.setText(mCityName);
                tv_address_county.setText(mCountyName);
                rvDataList = getCountyListByCityCode(mCityCode);

                currentShow = 2;
            } else {
                ll_province.setVisibility(View.VISIBLE);
                ll_city.setVisibility(View.GONE);
                ll_county.setVisibility(View.GONE);
                line_addr1.setVisibility(View.VISIBLE);
                line_addr2.setVisibility(View.GONE);
                line_addr3.setVisibility(View.GONE);
                tv_address_province.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_address_city.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_address_county.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_address_province.setText("请选择");
                rvDataList = getProvinceList();

                currentShow = 0;
            }
        } else {
            ll_province.setVisibility(View.VISIBLE);
            ll_city.setVisibility(View.GONE);
            ll_county.setVisibility(View.GONE);
            line_addr1.setVisibility(View.VISIBLE);
            line_addr2.setVisibility(View.GONE);
            line_addr3.setVisibility(View.GONE);
            tv_address_province.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_address_city.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_address_county.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_address_province.setText("请选择");
            rvDataList = getProvinceList();

            currentShow = 0;
        }

        // The layout manager is set before the adapter; the scroll calls in every handler cast it
        // back to LinearLayoutManager.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_dialog_address.setLayoutManager(mLayoutManager);

        // Handles a row tap: resolves the tapped name to a code for the current level and builds
        // the next level's list at once. It then posts the visible switch 200 ms later on the
        // tapping thread's Looper, which is the main thread for a click.
        mAddressClickListener = new IAddressClickListener() {
            @Override
            public void listItemClick(int pos) {
                // rvDataList is replaced before the delayed switch, so a second tap in that window
                // would index the new list while the old one is on screen; the flag drops such
                // taps.
                if (mSwitchPending) return;
                mSwitchPending = true;
                if (currentShow == 0) {
                    String txt = rvDataList.get(pos).toString().trim();
                    // Matches the name across all provinces; with no match, mProvinceCode keeps
                    // its previous value.
                    resetProvinceCode(txt);
                    if (txt != null) {
                        mProvinceName = txt;
                    }
                    // City and county codes from an earlier pick are not cleared here; they are
                    // overwritten only when a name at that level resolves.
                    rvDataList = getCityListByProvinceCode(mProvinceCode);
                    new android.os.Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ThreadProcessor.threadStart();
                            mSwitchPending = false;
                            // With cities present, moves to the city level: both headers show, the
                            // city tab gets the underline and bold, and the list resets with no
                            // row marked, scrolled to the top.
                            if (rvDataList != null && rvDataList.size() > 0) {
                                ll_province.setVisibility(View.VISIBLE);
                                ll_city.setVisibility(View.VISIBLE);
                                ll_county.setVisibility(View.GONE);
                                line_addr1.setVisibility(View.GONE);
                                line_addr2.setVisibility(View.VISIBLE);
                                line_addr3.setVisibility(View.GONE);
                                tv_address_province.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                tv_address_city.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                tv_address_county.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                tv_address_province.setText(mProvinceName);
                                // The city and county headers go back to the placeholder, since a
                                // new province makes earlier picks meaningless.
                                tv_address_city.setText("请选择");
                                tv_address_county.setText("请选择");
                                mAddressRvAdapter.setCurrent(-1);
                                mAddressRvAdapter.setList(rvDataList);
                                mAddressRvAdapter.notifyDataSetChanged();
                                rv_dialog_address.scrollToPosition(0);
                                LinearLayoutManager mLayoutManager =
                                        (LinearLayoutManager) rv_dialog_address.getLayoutManager();
                                mLayoutManager.scrollToPositionWithOffset(0, 0);
                                // currentShow changes only after the list swap, so it names the
                                // level on screen by the time another tap is accepted.
                                currentShow = 1;
                            } else {
                                // no cities under this province: finish with the province only
                                tv_address_province.setText(mProvinceName);
                                // Empty strings stand for the levels never reached, not the stale
                                // city and county codes still held in the fields.
                                mAddressOKListener.addressOK(mProvinceCode, "", "", mProvinceName, "", "");
                                dismiss();
                            }
                            ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                        }
                    }, 200L);
                } else if (currentShow == 1) {
                    String txt = rvDataList.get(pos).toString().trim();
                    // Matches both the parent province code and the name, so equal city names
                    // under different provinces resolve to the right record.
                    resetCityCode(mProvinceCode, txt);
                    if (txt != null) {
                        mCityName = txt;
                    }
                    rvDataList = getCountyListByCityCode(mCityCode);
                    new android.os.Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ThreadProcessor.threadStart();
                            mSwitchPending = false;
                            if (rvDataList != null && rvDataList.size() > 0) {
                                ll_province.setVisibility(View.VISIBLE);
                                ll_city.setVisibility(View.VISIBLE);
                                ll_county.setVisibility(View.VISIBLE);
                                line_addr1.setVisibility(View.GONE);
                                line_addr2.setVisibility(View.GONE);
                                line_addr3.setVisibility(View.VISIBLE);
                                tv_address_province.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                tv_address_city.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                tv_address_county.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                // The province header keeps its text; only the city header and the
                                // county placeholder change.
                                tv_address_city.setText(mCityName);
                                tv_address_county.setText("请选择");
                                mAddressRvAdapter.setCurrent(-1);
                                mAddressRvAdapter.setList(rvDataList);
                                mAddressRvAdapter.notifyDataSetChanged();
                                rv_dialog_address.scrollToPosition(0);
                                LinearLayoutManager mLayoutManager =
                                        (LinearLayoutManager) rv_dialog_address.getLayoutManager();
                                mLayoutManager.scrollToPositionWithOffset(0, 0);
                                currentShow = 2;
                            } else {
                                // no counties under this city: finish with province and city
                                tv_address_city.setText(mCityName);
                                mAddressOKListener.addressOK(mProvinceCode, mCityCode, "", mProvinceName, mCityName, "");
                                dismiss();
                            }
                            ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                        }
                    }, 200L);
                } else if (currentShow == 2) {
                    String txt = rvDataList.get(pos).toString().trim();
                    // Matches the parent city code and the name; with no match, mCountyCode keeps
                    // whatever setData or an earlier pick left there.
                    resetCountyCode(mCityCode, txt);
                    if (txt != null) {
                        mCountyName = txt;
                    }
                    // There is no next level to build; after the delay the full set of codes and
                    // names is reported and the dialog closes.
                    new android.os.Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ThreadProcessor.threadStart();
                            mSwitchPending = false;
                            tv_address_county.setText(mCountyName);
                            mAddressOKListener.addressOK(mProvinceCode, mCityCode, mCountyCode, mProvinceName, mCityName, mCountyName);
                            dismiss();
                            ThreadProcessor.threadEnd("java.lang.Runnable", "run");
                        }
                    }, 200L);
                }
            }
        };
        // The adapter starts with the same list object as rvDataList; later levels swap it through
        // setList.
        mAddressRvAdapter = new DlgAddressRvAdapter(mContext, rvDataList, mAddressClickListener);
        // pos stays 0 when no complete seed applies, which skips the initial scroll below.
        int pos = 0;
        if (!TextUtils.isEmpty(mProvinceCode) && TextUtils.isEmpty(mCityCode) && TextUtils.isEmpty(mCountyCode)) {
            // Looks up the seeded name at the depth chosen above; -1 skips setCurrent.
            pos = rvDataList.indexOf(mProvinceName);
            if (pos > -1) {
                mAddressRvAdapter.setCurrent(pos);
            }
        } else if (!TextUtils.isEmpty(mProvinceCode) && !TextUtils.isEmpty(mCityCode) && TextUtils.isEmpty(mCountyCode)) {
            pos = rvDataList.indexOf(mCityName);
            if (pos > -1) {
                mAddressRvAdapter.setCurrent(pos);
            }
        } else if (!TextUtils.isEmpty(mProvinceCode) && !TextUtils.isEmpty(mCityCode) && !TextUtils.isEmpty(mCountyCode)) {
            pos = rvDataList.indexOf(mCountyName);
            if (pos > -1) {
                mAddressRvAdapter.setCurrent(pos);
            }
        } else {
            mAddressRvAdapter.setCurrent(-1);
        }
        rv_dialog_address.setAdapter(mAddressRvAdapter);

        resetContentView(view);

        // The dialog's own onCreate runs only after the adapter is attached and the view has gone
        // to resetContentView; the initial scroll follows it.
        super.onCreate(savedInstanceState);

        // Uses the same three-row lead as the tab handlers, but clamped at 0. For example, pos 2
        // becomes -1 and then 0, and pos 8 becomes 5.
        if (pos > 0) {
            pos = pos - 3;
            if (pos <= -1) {
                pos = 0;
            }
            rv_dialog_address.scrollToPosition(pos);
            LinearLayoutManager layoutManager =
                    (LinearLayoutManager) rv_dialog_address.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(pos, 0);
        }

    }


    /**
     * Scans linearly for the first record whose "pc" equals code and returns its "pn". It returns
     * an empty string for an empty code, a null array or no match. A malformed record throws, and
     * the exception is printed and swallowed.
     */
    private String getProvinceNmeByCode(String code) {
        String name = "";
        if (!TextUtils.isEmpty(code) && mProArray != null) {
            try {
                for (int i = 0; i < mProArray.length(); i++) {
                    JSONObject obj = (JSONObject) mProArray.get(i);
                    String pcode = obj.get("pc").toString().trim();
                    if (code.equals(pcode)) {
                        name = obj.get("pn").toString().trim();
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return name != null ? name : "";
    }

    /**
     * The same scan over city records, matching "cc" and returning "cn"; it returns the first
     * record with that code whatever its parent province.
     */
    private String getCityNameByCode(String code) {
        String name = "";
        if (!TextUtils.isEmpty(code) && mCityArray != null) {
            try {
                for (int i = 0; i < mCityArray.length(); i++) {
                    JSONObject obj = (JSONObject) mCityArray.get(i);
                    String ccode = obj.get("cc").toString().trim();
                    if (code.equals(ccode)) {
                        name = obj.get("cn").toString().trim();
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return name != null ? name : "";
    }

    /**
     * The same scan over county records, matching "coc" and returning "con"; here the guard sits
     * inside the try, which does not change the result.
     */
    private String getCountyNameByCode(String code) {
        String name = "";

        try {
            if (!TextUtils.isEmpty(code) && mCountyArray != null) {
                for (int i = 0; i < mCountyArray.length(); i++) {
                    JSONObject obj = (JSONObject) mCountyArray.get(i);
                    String cccode = obj.get("coc").toString().trim();
                    if (code.equals(cccode)) {
                        name = obj.get("con").toString().trim();
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name != null ? name : "";
    }


    /**
     * Reverse lookup from a tapped name to its code. The field changes only on a match, so a name
     * absent from the array, or an exception midway, keeps the previous code.
     */
    private void resetProvinceCode(String provinceName) {
        String code = "";
        try {
            if (mProArray != null && !TextUtils.isEmpty(provinceName)) {
                for (int i = 0; i < mProArray.length(); i++) {
                    JSONObject obj = (JSONObject) mProArray.get(i);
                    String pname = obj.get("pn").toString().trim();
                    if (provinceName.equals(pname)) {
                        code = obj.get("pc").toString().trim();
                        break;
                    }
                }
            }
            if (!TextUtils.isEmpty(code)) {
                mProvinceCode = code;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Finds the city whose "pc" equals proCode and whose "cn" equals cityName, then stores its
     * "cc"; an empty proCode or name skips the scan.
     */
    private void resetCityCode(String proCode, String cityName) {
        String code = "";

        try {
            if (mCityArray != null && !TextUtils.isEmpty(proCode) && !TextUtils.isEmpty(cityName)) {
                for (int i = 0; i < mCityArray.length(); i++) {
                    JSONObject obj = (JSONObject) mCityArray.get(i);
                    String procode = obj.get("pc").toString().trim();
                    if (proCode.equals(procode) && cityName.equals(obj.get("cn").toString().trim())) {
                        code = obj.get("cc").toString().trim();
                        break;
                    }
                }
            }
            if (!TextUtils.isEmpty(code)) {
                mCityCode = code;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the county whose "cc" equals cityCode and whose "con" equals the tapped name, then
     * stores its "coc"; an empty cityCode or name skips the scan.
     */
    private void resetCountyCode(String cityCode, String county) {
        String code = "";

        try {
            if (mCountyArray != null && !TextUtils.isEmpty(cityCode) && !TextUtils.isEmpty(county)) {
                for (int i = 0; i < mCountyArray.length(); i++) {
                    JSONObject obj = (JSONObject) mCountyArray.get(i);
                    String citycode = obj.get("cc").toString().trim();
                    if (cityCode.equals(citycode) && county.equals(obj.get("con").toString().trim())) {
                        code = obj.get("coc").toString().trim();
                        break;
                    }
                }
            }
            if (!TextUtils.isEmpty(code)) {
                mCountyCode = code;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Collects every province name in array order; an exception stops the loop, and the names
     * gathered so far are returned.
     */
    private List getProvinceList() {
        List list = new ArrayList();
        try {
            if (mProArray != null) {
                for (int i = 0; i < mProArray.length(); i++) {
                    JSONObject obj = (JSONObject) mProArray.get(i);
                    String pname = obj.get("pn").toString().trim();
                    list.add(pname);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Filters city records by parent code, keeping array order. An empty code or null array gives
     * an empty list, which the row handler treats as the end of selection.
     */
    private List getCityListByProvinceCode(String provinceCode) {
        List list = new ArrayList();
        try {
            if (mCityArray != null && !TextUtils.isEmpty(provinceCode)) {
                for (int i = 0; i < mCityArray.length(); i++) {
                    JSONObject obj = (JSONObject) mCityArray.get(i);
                    String provincecode = obj.get("pc").toString().trim();
                    if (provinceCode.equals(provincecode)) {
                        String cityname = obj.get("cn").toString().trim();
                        list.add(cityname);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Filters county records by parent city code, keeping array order. An empty result makes a
     * city tap finish with province and city only.
     */
    private List getCountyListByCityCode(String cityCode) {
        List list = new ArrayList();
        try {
            if (mCountyArray != null && !TextUtils.isEmpty(cityCode)) {
                for (int i = 0; i < mCountyArray.length(); i++) {
                    JSONObject obj = (JSONObject) mCountyArray.get(i);
                    String citycode = obj.get("cc").toString().trim();
                    if (cityCode.equals(citycode)) {
                        String countyname = obj.get("con").toString().trim();
                        list.add(countyname);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Codes may be null or empty; onCreate tests them with TextUtils.isEmpty, which treats both as
     * absent. They shape the headers and first list only if set before onCreate runs.
     */
    public AddressDialog setData(String provinceCode, String cityCode, String countyCode) {
        this.mProvinceCode = provinceCode;
        this.mCityCode = cityCode;
        this.mCountyCode = countyCode;
        return this;
    }

    /**
     * The delayed row handlers call this listener directly when a selection completes, so it has
     * to be set before the first row tap.
     */
    public AddressDialog setAddressOKListener(IAddressOKListener listener) {
        this.mAddressOKListener = listener;
        return this;
    }

    /**
     * Skips super.show while the dialog is already showing, so a repeated call does nothing.
     */
    @Override
    public void show() {
        if (!isShowing())
            super.show();
    }

    /**
     * Handed to the adapter; pos must index rvDataList as currently shown, since the handler reads
     * rvDataList.get(pos).
     */
    public interface IAddressClickListener {
        void listItemClick(int pos);
    }

    /**
     * Receives the codes first and then the names, each in province, city, county order; levels
     * not reached arrive as empty strings.
     */
    public interface IAddressOKListener {
        void addressOK(String procode, String citycode, String countycode, String proname, String cityname, String countyname);
    }
}
