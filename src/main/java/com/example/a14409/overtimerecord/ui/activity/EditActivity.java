/*
 * Edits the amount and remark of one subsidy or deduction item. When no item is passed in, it
 * collects an amount for a new item and hands only the type back to the caller. getContentId reads
 * the intent extras into priceTypeBean and type, bindViews fills the header, label and fields from
 * them, and setListener wires the back, save and delete buttons. Saving an existing item writes it
 * to the local database first, then sends a copy with a bumped version to the server. On either
 * outcome it reloads the stored row, adjusts its version fields and returns it as the result
 * before closing.
 */
package com.example.a14409.overtimerecord.ui.activity;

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
import com.example.a14409.overtimerecord.bean.PriceTypeBean;
import com.example.a14409.overtimerecord.bean.PriceTypeRequest;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.http.NetUtils;
import com.example.a14409.overtimerecord.utils.UserUtils;

import java.util.Locale;

public class EditActivity extends BaseActivity {

    @BindView(R.id.finish_head)
    ImageView finishHead;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.et_remake)
    EditText et_remake;
    @BindView(R.id.btn_save)
    TextView btn_save;
    @BindView(R.id.btn_delete)
    TextView btn_delete;
    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * The item being edited, read from the "priceTypeBean" extra; null means a new item, and then
     * type decides the labels and the result.
     */
    private PriceTypeBean priceTypeBean;
    /**
     * Either "subsidy" or any other value, which is treated as a deduction; consulted only when
     * priceTypeBean is null.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentId() {
        // bindViews and the click handlers read both fields, so they are filled here alongside
        // choosing the layout.
        priceTypeBean = (PriceTypeBean) getIntent().getSerializableExtra("priceTypeBean");
        type = getIntent().getStringExtra("type");
        if (priceTypeBean != null) {
            Log.i("snmitest", "getContentId" + priceTypeBean.toString());
        }

        return R.layout.activity_edit;
    }

    @Override
    protected void bindViews() {
        if (priceTypeBean != null) {
            // Category "0" labels the amount as a subsidy; every other category labels it as a
            // deduction.
            if (priceTypeBean.getCategory().equals("0")) {
                tv_name.setText("补贴金额");
            } else {
                tv_name.setText("扣款金额");
            }
            // Concatenating with an empty string shows "null" rather than throwing when the name
            // is missing.
            headTitle.setText("" + priceTypeBean.getName());
            //防止类型转换出错导致app崩溃
            if (!TextUtils.isEmpty(priceTypeBean.getPrice()) && !priceTypeBean.getPrice().equals("null")) {
                // The price is shown with two decimals and a dot in any locale, so a stored "12.5"
                // appears as "12.50".
                et_price.setText(String.format(Locale.US, "%.2f", Double.parseDouble(priceTypeBean.getPrice())));
            }
            // The literal text "null" is treated like an empty remark, so it never appears in the
            // field.
            if (!TextUtils.isEmpty(priceTypeBean.getRemark()) && !priceTypeBean.getRemark().equals("null")) {
                et_remake.setText(priceTypeBean.getRemark());
            }

        } else {
            // With no bean, the caller must pass a "type" extra; "subsidy" picks the subsidy title
            // and label, and any other value picks the deduction ones.
            if (type.equals("subsidy")) {
                headTitle.setText("其它补贴项目");
                tv_name.setText("补贴金额");
            } else {
                headTitle.setText("其它扣款项目");
                tv_name.setText("扣款金额");
            }

        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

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
                if (priceTypeBean != null) {
                    // An empty amount is rejected with a toast, and nothing is saved or sent.
                    if (!TextUtils.isEmpty(et_price.getText())) {

                        // A trailing dot is dropped before storing, so an entry of "12." is saved
                        // as "12"; other text is stored as typed.
                        if(et_price.getText().toString().endsWith(".")){
                            priceTypeBean.setPrice(et_price.getText().toString().replace(".",""));
                        }else {
                            priceTypeBean.setPrice(et_price.getText().toString());
                        }
                        // An empty remark field leaves the bean's previous remark in place rather
                        // than clearing it.
                        if (!TextUtils.isEmpty(et_remake.getText())) {
                            priceTypeBean.setRemark(et_remake.getText().toString());
                        }
                        Log.i("snmitest", "getContentId11" + priceTypeBean.toString());
                        // The local row is updated before the request is built, so the edit
                        // persists even if the network call fails.
                        DB.priceTypeDao().upDate(priceTypeBean);
                        PriceTypeRequest priceTypeRequest = new PriceTypeRequest();
                        priceTypeRequest.setUserId(UserUtils.getUserId());
                        priceTypeRequest.setId(priceTypeBean.getId());
                        priceTypeRequest.setPriceType_ID(priceTypeBean.getPriceType_ID());
                        priceTypeRequest.setName(priceTypeBean.getName());
                        priceTypeRequest.setCategory(priceTypeBean.getCategory());
                        priceTypeRequest.setPrice(priceTypeBean.getPrice());
                        priceTypeRequest.setDate(priceTypeBean.getDate());
                        priceTypeRequest.setIcon(priceTypeBean.getIcon());
                        priceTypeRequest.setIconIdNormal(priceTypeBean.getIconIdNormal());
                        priceTypeRequest.setIconIdSelect(priceTypeBean.getIconIdSelect());
                        priceTypeRequest.setSelect(false);
                        priceTypeRequest.setRemark(priceTypeBean.getRemark());
                        // The request carries the next version, while lastVersion keeps the bean's
                        // current value. For example, a bean at version 3 and lastVersion 3 is
                        // sent as version 4 and lastVersion 3. The selected flag is always sent as
                        // false.
                        priceTypeRequest.setVersion(priceTypeBean.getVersion()+1);
                        priceTypeRequest.setLastVersion(priceTypeBean.getLastVersion());
                        NetUtils.savePriceType(priceTypeRequest, new NetUtils.ResponseCallBack() {
                            @Override
                            public void onSucces(Object o) {
                                // The row is re-read by id so the result carries what the database
                                // holds; on success, version and lastVersion both become the sent
                                // version, 4 and 4 in the example.
                                PriceTypeBean storedBean = DB.priceTypeDao().selectById(priceTypeRequest.getId());
                                if(storedBean!=null){
                                    storedBean.setVersion(priceTypeRequest.getVersion());
                                    storedBean.setLastVersion(priceTypeRequest.getVersion());
                                    DB.priceTypeDao().upDate(storedBean);
                                    Intent intent =new Intent();
                                    intent.putExtra("priceTypeBean",storedBean);
                                    setResult(RESULT_OK,intent);
                                }
                                // finish runs even if the row is gone; in that case no result
                                // intent is set.
                                finish();
                            }

                            @Override
                            public void onError(String msg) {
                                PriceTypeBean storedBean = DB.priceTypeDao().selectById(priceTypeRequest.getId());
                                if(storedBean!=null){
                                    storedBean.setVersion(priceTypeRequest.getVersion());
                                    // On error the version still advances, but lastVersion keeps
                                    // the value that was sent, leaving 4 and 3 in the example. The
                                    // two fields therefore differ only after a failed server save.
                                    storedBean.setLastVersion(priceTypeRequest.getLastVersion());
                                    DB.priceTypeDao().upDate(storedBean);
                                    Intent intent =new Intent();
                                    intent.putExtra("priceTypeBean",storedBean);
                                    setResult(RESULT_OK,intent);
                                }
                                finish();
                            }
                        });
                    } else {
                        ToastUtils.showShort("金额不能为空");
                    }
                } else {
                    // For a new item only the type is returned; the typed amount and remark are
                    // not put into the result.
                    if (!TextUtils.isEmpty(et_price.getText())) {
                        Intent intent = new Intent();
                        if (type.equals("subsidy")) {
                            intent.putExtra("type", "subsidy");
                        } else {
                            intent.putExtra("type", "deduction");
                        }
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtils.showShort("金额不能为空");
                    }

                }

            }
        });

        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (priceTypeBean != null) {
                    // Only a bean with a positive id is deleted; otherwise the tap does nothing
                    // and the screen stays open.
                    if (priceTypeBean.getId() > 0) {
                        // The local row is removed first; the server is told only when the item
                        // has a PriceType_ID.
                        DB.priceTypeDao().del(priceTypeBean);
                        //上报删除到服务端
                        if (!TextUtils.isEmpty(priceTypeBean.getPriceType_ID())) {
                            NetUtils.deletePriceType(priceTypeBean.getPriceType_ID(), new NetUtils.ResponseCallBack() {
                                @Override
                                public void onSucces(Object o) {
                                    Intent intent = new Intent();
                                    // The removed bean is handed back as the result, the same as
                                    // in the error path and the path with no PriceType_ID.
                                    intent.putExtra("priceTypeBean", priceTypeBean);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }

                                @Override
                                public void onError(String msg) {
                                    //删除失败操作本地数据后直接返回成功
                                    Intent intent = new Intent();
                                    intent.putExtra("priceTypeBean", priceTypeBean);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });
                        }else{
                            Intent intent = new Intent();
                            intent.putExtra("priceTypeBean", priceTypeBean);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                } else {
                    // Deleting an unsaved item just returns its type, exactly as saving one does.
                    Intent intent = new Intent();
                    if (type.equals("subsidy")) {
                        intent.putExtra("type", "subsidy");
                    } else {
                        intent.putExtra("type", "deduction");
                    }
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

    @Override
    protected void loadViewLayout() {

    }

}
