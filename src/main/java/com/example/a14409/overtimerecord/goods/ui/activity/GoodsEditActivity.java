/*
 * Edits the price and remark of one GoodsPriceTypeBean passed in as the serializable extra
 * "priceTypeBean". getContentId reads the extra and bindViews fills the fields from it, so
 * bindViews depends on getContentId having run first. Save writes the bean back through
 * GoodsDB.goodsPriceTypeDao().upDate and returns it under "GoodsPriceTypeBean". Delete removes the
 * bean only when its id is positive. Without a bean, both buttons return an empty OK result
 * without touching the database, and save still requires a non-empty price.
 */
package com.example.a14409.overtimerecord.goods.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.goods.model.bean.GoodsPriceTypeBean;
import com.example.a14409.overtimerecord.goods.model.db.GoodsDB;

public class GoodsEditActivity extends BaseActivity {
    @BindView(R.id.finish_head)
    ImageView finishHead;
    @BindView(R.id.btn_save)
    TextView btn_save;
    @BindView(R.id.btn_delete)
    TextView btn_delete;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.et_remake)
    EditText et_remake;
    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * Null when the intent lacks the extra, and each handler checks for null before using it.
     */
    private GoodsPriceTypeBean goodsPriceTypeBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentId() {
        Intent intent = getIntent();
        // The extra is read here because this is the only hook in the class that touches the bean
        // before bindViews uses it.
        goodsPriceTypeBean = (GoodsPriceTypeBean)intent.getSerializableExtra("priceTypeBean");
        return R.layout.goods_activity_edit;
    }

    @Override
    protected void bindViews() {
        if (goodsPriceTypeBean!=null){
            if (goodsPriceTypeBean != null){
                Log.i("snmitest","getContentId"+goodsPriceTypeBean.toString());
            }
            // Category "0" gets the subsidy label ("补贴金额"); any other value gets the deduction
            // label ("扣款金额").
            if (goodsPriceTypeBean.getCategory().equals("0")){
                tv_name.setText("补贴金额");
            }else {
                tv_name.setText("扣款金额");
            }

            headTitle.setText(""+goodsPriceTypeBean.getName());
            // The price is stored as a string. Empty text or the literal "null" leaves the field
            // blank; otherwise it is reformatted to two decimals, so "3.5" shows as "3.50". Text
            // that is not a number makes Double.parseDouble throw.
            if (!TextUtils.isEmpty(goodsPriceTypeBean.getPrice())&&!goodsPriceTypeBean.getPrice().equals("null")){
                et_price.setText(String.format("%.2f", Double.parseDouble(goodsPriceTypeBean.getPrice())));
            }
            if (!TextUtils.isEmpty(goodsPriceTypeBean.getRemark())&&!goodsPriceTypeBean.getRemark().equals("null")){
                et_remake.setText(goodsPriceTypeBean.getRemark());
            }
        }
    }

    @Override
    protected void loadViewLayout() {
    }

    @Override
    protected void setListener() {
        finishHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsPriceTypeBean != null){
                    if (!TextUtils.isEmpty(et_price.getText())){
                        // A price ending in "." has its dots removed before storing, so "12." is
                        // stored as "12". Any other input is stored as typed.
                        if (et_price.getText().toString().endsWith(".")){
                            goodsPriceTypeBean.setPrice(et_price.getText().toString().replace(".",""));
                        }else {
                            goodsPriceTypeBean.setPrice(et_price.getText().toString());
                        }

                        // An empty remark leaves the bean's previous remark in place rather than
                        // clearing it.
                        if (!TextUtils.isEmpty(et_remake.getText())){
                            goodsPriceTypeBean.setRemark(et_remake.getText().toString());
                        }
                        Log.i("snmitest","getContentId11"+goodsPriceTypeBean.toString());
                        GoodsDB.goodsPriceTypeDao().upDate(goodsPriceTypeBean);
                        Intent intent = new Intent();
                        intent.putExtra("GoodsPriceTypeBean",goodsPriceTypeBean);
                        setResult(RESULT_OK, intent);
                        finish();
                    }else {
                        ToastUtils.showShort("金额不能为空");
                    }
                }else {
                    // Without a bean, only the non-empty check applies, and the screen closes with
                    // an empty OK result and no database write.
                    if (!TextUtils.isEmpty(et_price.getText())){
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                    }else {
                        ToastUtils.showShort("金额不能为空");
                    }
                }
            }
        });
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsPriceTypeBean != null){
                    // An id of 0 or less leaves the screen open with no result and no delete.
                    if (goodsPriceTypeBean.getId() > 0){
                        GoodsDB.goodsPriceTypeDao().del(goodsPriceTypeBean);

                        Intent intent = new Intent();
                        intent.putExtra("GoodsPriceTypeBean",goodsPriceTypeBean);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }else {
                    // Without a bean, the screen closes with an empty OK result.
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
