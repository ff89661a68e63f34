/*
 * Presents a bottom-anchored form for recording one goods entry, with name, unit price, count,
 * remark and date, and shows a live total. loadViewLayout sizes the window and hooks the price and
 * count fields to updateTotalPice. It then calls loadData, which reads the intent's "id" and
 * "selectDate", fills the form through setView and wires up the category list. Tapping a category
 * copies its name into the name field, while the "add" action opens GoodsCatetoryActivity, and an
 * OK result reloads the list through updateAdapter. saveData and delData write through GoodsDB and
 * close the screen, and both rely on setView having set mGoodsBean first.
 */
package com.example.a14409.overtimerecord.goods.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.goods.model.bean.GoodsBean;
import com.example.a14409.overtimerecord.goods.model.bean.GoodsCategoryBean;
import com.example.a14409.overtimerecord.goods.model.db.GoodsDB;
import com.example.a14409.overtimerecord.goods.ui.adapter.GoodsCategoryAdapter;
import com.example.a14409.overtimerecord.goods.utils.Constants;
import com.example.a14409.overtimerecord.ui.view.YNDialog;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.DensityUtils;
import com.example.a14409.overtimerecord.utils.HelpUtils;
import com.example.a14409.overtimerecord.utils.PriceUtils;
import com.example.a14409.overtimerecord.utils.SmToast;
import com.jalbedor.baselibrary.utils.ApiUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GoodsAddActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.et_count)
    EditText et_count;
    @BindView(R.id.et_remake)
    EditText et_remake;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_add_category)
    TextView tv_add_category;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.rl_pop_layout)
    RelativeLayout rl_pop_layout;

    /**
     * Created in loadData; updateAdapter dereferences it, so it must not run earlier.
     */
    GoodsCategoryAdapter adapter;
    /**
     * Row id from the intent, -1 when absent. saveData updates when it is above -1 and otherwise
     * inserts, then keeps the id returned by the insert.
     */
    long id;
    /**
     * setView assigns this on both of its branches, so the save and delete handlers need loadData
     * to have run first.
     */
    GoodsBean mGoodsBean;
    /**
     * Filled in loadData() but never read by the code shown here; the category list itself comes
     * from the adapter's constructor and updateAdapter().
     */
    List<GoodsCategoryBean> goodsCategoryBeans;
    /**
     * Shown in tv_date as yyyy-MM-dd, and setView falls back to today when the intent carries
     * none. saveData reads tv_date's text rather than this field.
     */
    String selectDate;

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentId() {
        return R.layout.goods_activity_add;
    }

    @Override
    protected void bindViews() {
    }

    @Override
    protected void loadViewLayout() {
        // The window is made full size first, and gravity BOTTOM then anchors it to the bottom
        // edge like a sheet.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        setFinishOnTouchOutside(true);//点击外面消失
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        int screenHeight = DensityUtils.getHeight(this);
        // Measuring with unspecified specs (0,0) gives the layout's natural height in px before it
        // is laid out, which is then converted to dp.
        rl_pop_layout.measure(0,0);
        int contentViewHeight = DensityUtils.px2dip(this,rl_pop_layout.getMeasuredHeight());
        // For example, a layout measuring 600 dp that is not above the value from
        // DensityUtils.getHeight gets a window of dip2px(600). A taller layout gets 80 dp less
        // than its measured height.
        if (contentViewHeight <= screenHeight){
            layoutParams.height = DensityUtils.dip2px(this,contentViewHeight);
        }else {
            layoutParams.height = DensityUtils.dip2px(this,contentViewHeight - 80);
        }
        this.getWindow().setAttributes(layoutParams);
        // Both watchers recompute the total after every edit of count or price, so tv_total stays
        // in step with the fields.
        et_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateTotalPice();
            }
        });
        et_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateTotalPice();
            }
        });
        // loadData runs after the watchers are attached, so the setText calls made in setView also
        // refresh the total.
        loadData();
    }
    /**
     * Reloads categories from the database and keeps a "添加产品" entry at index 0, adding one unless
     * the first row already has that name. A null or empty result gives a list holding only that
     * entry. Only index 0 is checked.
     */
    private void updateAdapter(){
        List<GoodsCategoryBean> categoryBeans = GoodsDB.goodsCategoryDao().select();
        if (categoryBeans == null || categoryBeans.size() == 0){
            GoodsCategoryBean add = new GoodsCategoryBean();
            add.setName("添加产品");
            categoryBeans = new ArrayList<>();
            categoryBeans.add(0, add);
        }else {
            if (!categoryBeans.get(0).getName().equals("添加产品")){
                GoodsCategoryBean add = new GoodsCategoryBean();
                add.setName("添加产品");
                categoryBeans.add(0, add);
            }
        }
        adapter.setList(categoryBeans);
    }

    /**
     * setView runs before the adapter is built, which works because setView never touches the
     * adapter.
     */
    private void loadData(){
        Intent intent = getIntent();
        id = intent.getLongExtra("id", -1);
        selectDate = intent.getStringExtra("selectDate");
        goodsCategoryBeans = GoodsDB.goodsCategoryDao().select();
        // Only a present, non-negative id leads to a lookup, and a missing row falls back to the
        // blank form.
        if (intent.hasExtra("id")&&id>-1){
            GoodsBean goodsBean = GoodsDB.goodsDao().selectId(id);
            if (goodsBean != null){
                setView(goodsBean);
            }else {
                setView(null);
            }
        }else {
            setView(null);
        }

        adapter = new GoodsCategoryAdapter(true);
        rv_list.setAdapter(adapter);
        adapter.showDelete(true);
        // onClick receives a category name or "add", and delete signals that the adapter removed a
        // row, after which the list is reloaded from the database.
        adapter.setOnDeleteListener(new GoodsCategoryAdapter.DeleteListener() {
            @Override
            public void onClick(String categoryName) {
                // "add" opens the category screen for a result; any other name is copied into the
                // name field.
                if (categoryName.equals("add")){
                    startActivityForResult(new Intent(getApplicationContext(), GoodsCatetoryActivity.class), Constants.req_code_good_catetory);
                }else {
                    et_name.setText(categoryName);
                }
            }

            @Override
            public void delete(int position) {
                updateAdapter();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads the list without checking requestCode. GoodsCatetoryActivity
        // returns OK from both its back and save buttons.
        if (resultCode ==RESULT_OK){
            updateAdapter();
        }
    }

    /**
     * With a bean, it shows the delete button and copies the bean's fields into the form. Without
     * one, it starts a fresh GoodsBean with an empty price. In both cases tv_date gets selectDate.
     */
    private void setView(GoodsBean goodsBean){
        if (TextUtils.isEmpty(selectDate)){
            selectDate = DateUtils.dateToString(new Date(), "yyyy-MM-dd");
        }
        if (goodsBean != null){
            mGoodsBean = goodsBean;
            Log.i("snmitest", "GoodsBean="+goodsBean.toString());
            tv_delete.setVisibility(View.VISIBLE);
            tv_date.setText(selectDate);
            if (goodsBean.getPrice() != null){
                String standardNumber = goodsBean.getPrice().toString();
                if (!TextUtils.isEmpty(standardNumber)){
                    // A zero price written as "0", "0.00" or "0.000" leaves the field empty. Other
                    // spellings of zero, such as "0.0", are shown as written.
                    if (standardNumber.equals("0")||standardNumber.equals("0.00")||standardNumber.equals("0.000")){
                        et_price.setText("");
                    }else {
                        // At most three decimals are kept, by cutting rather than rounding:
                        // "12.34567" becomes "12.345", while "12.5" is unchanged.
                        if (standardNumber.contains(".")) {
                            String[] dotValues = standardNumber.split("\\.");
                            Log.i("snmitest", "standardNumber111=="+standardNumber +"    "+dotValues.toString());
                            if (dotValues[1] != null && dotValues[1].length() > 3) {
                                standardNumber = dotValues[0] + "." + dotValues[1].substring(0, 3);
                            }
                        }
                        et_price.setText(standardNumber);
                    }
                }else {
                    et_price.setText("");
                }
            }
            et_count.setText(goodsBean.getCount()+"");
            et_name.setText(goodsBean.getName());
            et_remake.setText(goodsBean.getRemake());
            // Called explicitly once every field is set, although each setText above has already
            // fired the watchers.
            updateTotalPice();
        }else {
            Log.i("snmitest", "GoodsBean=null");
            mGoodsBean = new GoodsBean();
            tv_date.setText(selectDate);
            et_price.setText("");
        }
    }
    /**
     * The total is price × count, shown rounded half-up to two decimals behind "¥". For example,
     * price 2.5 and count 3 give 7.5, shown as "¥7.50". The unrounded BigDecimal is stored as the
     * view's tag.
     */
    private void updateTotalPice() {
        int count = 0;
        if (et_count.getText() != null&&!TextUtils.isEmpty(et_count.getText().toString())){
            // An empty count counts as 0. The layout takes digits only, at most nine, so the count
            // fits an int.
            count = Integer.parseInt(et_count.getText().toString());
        }
        // PriceUtils.standardNumber turns the field into text for new BigDecimal, which throws if
        // that text is not a number.
        String price = PriceUtils.standardNumber(et_price);
        BigDecimal bigDecimal = new BigDecimal(price).multiply(new BigDecimal(count));
        tv_total.setText("¥"+bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        tv_total.setTag(bigDecimal);
    }

    @Override
    protected void setListener() {
        tv_add_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                // The cancel event is reported after onBackPressed has already begun closing the
                // screen.
                ApiUtils.report("record_cancel");
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HelpUtils.isFastClick()){
                    // The save event is reported before saveData runs its checks, so it is sent
                    // even when validation aborts.
                    ApiUtils.report("record_finish");
                    saveData();
                }
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion needs confirmation, and delData runs only from the dialog's onY
                // callback.
                new YNDialog(GoodsAddActivity.this, new YNDialog.OnDefClick() {
                    @Override
                    public void onY() {
                        delData();
                    }
                }).setMsg("确定要删除此条记录吗？").show();

            }
        });
    }

    private void saveData(){
        // The time is set from tv_date before validation, so a failed check leaves it on
        // mGoodsBean but nothing is written. Price, count and name must each be non-empty, and the
        // first empty one shows a toast and returns.
        mGoodsBean.setTime(DateUtils.getLongDate(tv_date.getText().toString(),"yyyy-MM-dd")+"");
        if (TextUtils.isEmpty(et_price.getText().toString())){
            ToastUtils.showShort("请输入金额");
            return;
        }
        if (TextUtils.isEmpty(et_count.getText().toString())){
            ToastUtils.showShort("请输入数量");
            return;
        }
        if (TextUtils.isEmpty(et_name.getText().toString())){
            ToastUtils.showShort("请输入名称");
            return;
        }
        // Saving uses standardNumber2, while the total display uses standardNumber.
        String price = PriceUtils.standardNumber2(et_price);
        int count = Integer.parseInt(et_count.getText().toString());
        mGoodsBean.setName(et_name.getText().toString());
        mGoodsBean.setPrice(new BigDecimal(price));
        mGoodsBean.setCount(count);
        mGoodsBean.setRemake(et_remake.getText().toString());
        if (id > -1){
            GoodsDB.goodsDao().upDate(mGoodsBean);
            SmToast.toast("更新成功");
        }else {
            // The insert's returned row id is kept in id.
            id = GoodsDB.goodsDao().insert(mGoodsBean);
            SmToast.toast("新增成功");
        }
        ApiUtils.report("goods_add_complete");
        finish();
    }

    private void delData(){
        // Deletes the row that mGoodsBean stands for, then closes without setting a result.
        GoodsDB.goodsDao().del(mGoodsBean);
        finish();
    }
}
