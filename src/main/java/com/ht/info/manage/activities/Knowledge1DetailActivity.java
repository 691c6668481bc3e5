/*
 * Shows the detail page for one item passed in the launching intent, fills its title and text,
 * then fetches that item's child entries over the network by id and lists them vertically. A play
 * button reads the fetched entries aloud through the text-to-speech wrapper. The speech callbacks
 * and the play button share mIng, which recovery keeps in step with the play/stop icon. init must
 * read the item before initWidget and initListener, since both use it, and onDestroy resets the
 * icon and shuts speech down.
 */
package com.ht.info.manage.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ht.info.manage.R;
import com.ht.info.manage.adapter.SmsAdapter;
import com.ht.info.manage.bean.InstructionInnerBean;
import com.ht.info.manage.bean.Knowleage1Bean;
import com.ht.info.manage.databinding.ActivityKnowledge1DetailBinding;
import com.ht.info.manage.modle.TtsImpl;
import com.ht.info.manage.util.IntentUtil;
import com.ht.info_core.activities.InsuActivity;
import com.ht.info_core.net.RequestType;
import com.ht.info_core.net.RestClient;
import com.ht.info_core.presenter.BasePresenter;
import com.ht.info_core.presenter.ClickProxy;
import com.ht.info_core.util.JSONUtils;

import java.util.List;

/**
 * Description: 科普详情
 */
public class Knowledge1DetailActivity extends InsuActivity<Void, BasePresenter<Void>, ActivityKnowledge1DetailBinding> {
    /**
     * Item taken from the "data-jump" extra; it supplies the shown title and content and the id
     * sent with the request.
     */
    private Knowleage1Bean mKnowleage1Bean;
    private TtsImpl mTtsImpl;
    /**
     * True while speech is playing; it is written only through recovery and decides whether a play
     * tap speaks or stops.
     */
    private boolean mIng = false;

    @Override
    public void init(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // Read before initWidget and initListener, which both dereference this item.
            mKnowleage1Bean = (Knowleage1Bean) getIntent().getSerializableExtra("data-jump");
        }
        initWidget();
        initListener();
        try {
            mTtsImpl = new TtsImpl(this);
            mTtsImpl.init(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Speech callbacks can arrive off the UI thread, so each one posts recovery with
        // runOnUiThread because recovery changes a view.
        mTtsImpl.setTtsItf(new TtsImpl.TtsItf() {
            @Override
            public void onStart(String s) {
                runOnUiThread(() -> recovery(true));
            }

            @Override
            public void onDone(String s) {
                runOnUiThread(() -> recovery(false));
            }

            @Override
            public void onError(String s, int i) {
                runOnUiThread(() -> recovery(false));
            }
        });
    }

    private void initWidget() {
        mBinding.tvTitle1.setText(mKnowleage1Bean.getName());
        mBinding.tvContent.setText(mKnowleage1Bean.getContent());
    }

    private void initListener() {
        mBinding.titlebarInsudetail.setLeftImageBtnClickListener(view -> IntentUtil.finishActivity(this));
        // Requests the drugs_content endpoint with the item's id; the play button is wired only
        // inside the success handler, so it does nothing until a non-empty list arrives.
        RestClient.builder().
                urlRequestTypeAndInt(RequestType.drugs_content, mKnowleage1Bean.getId()).
                success((response, code, message) -> {
                    // An empty response leaves the content section as it is laid out.
                    if (!TextUtils.isEmpty(response)) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(response);
                            // The list sits under "tbContentChildList" inside the string held at
                            // "data".
                            List<InstructionInnerBean> mInstructionInnerBeans = JSONUtils.parserArray(jsonObject.getString("data"), "tbContentChildList", InstructionInnerBean.class);
                            // A null or empty list hides the whole content section.
                            if (mInstructionInnerBeans==null||mInstructionInnerBeans.size()==0){
                                mBinding.llContent.setVisibility(View.GONE);
                                return;
                            }
                            mBinding.llContent.setVisibility(View.VISIBLE);
                            SmsAdapter smsAdapter=new SmsAdapter(Knowledge1DetailActivity.this);
                            smsAdapter.setDatas(mInstructionInnerBeans);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            mBinding.lvSms.setLayoutManager(linearLayoutManager);
                            mBinding.lvSms.setAdapter(smsAdapter);
                            mBinding.imgPlay.setOnClickListener(new ClickProxy(view -> {
                                // The text is built on each tap by joining every entry's name and
                                // content in order with no separator; for names "A", "B" and
                                // contents "x", "y" it is "AxBy".
                                String content="";
                                for (int i = 0; i < mInstructionInnerBeans.size(); i++) {
                                    content = content+mInstructionInnerBeans.get(i).getName() + mInstructionInnerBeans.get(i).getContent();

                                }
                                if (!mIng) {
                                    mTtsImpl.speak(content);
                                } else {
                                    // Stopping resets the flag and icon directly instead of
                                    // waiting for a speech callback.
                                    mTtsImpl.shutDown();
                                    recovery(false);
                                }

                            }));


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }).build().get();
    }


    /**
     * true shows the stop icon and false the start icon, so the button always offers the opposite
     * of the current state.
     */
    private void recovery(boolean playing) {
        mIng = playing;
        if (playing) {
            mBinding.imgPlay.setImageResource(R.mipmap.icon_stop);
        } else {
            mBinding.imgPlay.setImageResource(R.mipmap.icon_start);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the playing flag before the speech engine is shut down.
        recovery(false);
        mTtsImpl.shutDown();
    }
}
