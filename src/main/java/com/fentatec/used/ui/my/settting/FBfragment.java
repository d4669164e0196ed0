package com.fentatec.used.ui.my.settting;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.fentatec.used.R;
import com.fentatec.used.network.model.ImgChoseBean;
import com.fentatec.used.support.utils.ImageCompressor;
import com.fentatec.used.support.utils.ImagePicker;
import com.fentatec.used.support.utils.ValidateUtils;
import com.fentatec.used.support.view.TitleBarLayout;
import com.fentatec.used.support.view.customRecycleView.PublishImgView;
import com.fentatec.used.ui.base.BaseActivity;
import com.fentatec.used.ui.base.BaseFragment;
import com.fentatec.used.ui.base.CommonFragmentActvity;
import com.strings.text.decoder.util.StringDecoder;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class FBfragment extends BaseFragment implements TitleBarLayout.ActionListener {
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.img_rv)
    PublishImgView imgRv;

    public final int actionId = 123;
    private com.umeng.fb.data.Conversation conversation;

    List<String> imagePaths;
    int currentIndex;

    com.umeng.fb.FeedbackAgent feedbackAgent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_fb;
    }

    @Override
    protected void initViews() {
        feedbackAgent = new com.umeng.fb.FeedbackAgent(getContext());
        com.umeng.fb.FeedbackAgent.setDebug(!StringDecoder.decode("").equals(StringDecoder.decode("")));
        feedbackAgent.sync();

        ((CommonFragmentActvity) getActivity()).getTitleBarView().setActionListener(this);
        ((CommonFragmentActvity) getActivity()).getTitleBarView().addTextAction(
                getString(R.string.btn_commit), actionId, true);
        ((TextView) ((CommonFragmentActvity) getActivity()).getTitleBarView().findActionViewById(actionId))
                .setTextColor(getResources().getColor(R.color.theme_pink));

        imgRv.init(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == getActivity().RESULT_OK) {
            ImgChoseBean imgChoseBean = ImagePicker.parseResult(requestCode, resultCode, data);
            imgRv.addImg(imgChoseBean);
        }
    }

    @Override
    public void onActionPerformed(int action) {
        if (action == actionId) {
            com.orhanobut.logger.Logger.d(StringDecoder.decode(""));
            String input = et.getText().toString();
            imagePaths = imgRv.getImgList();

            conversation = feedbackAgent.getDefaultConversation();
            if (TextUtils.isEmpty(input) && ValidateUtils.isListEmpty(imagePaths)) {
                showToast(R.string.feedback_empty);
            } else {
                sendFeedbackText();
                if (imagePaths.size() == 0) {
                    getActivity().finish();
                } else {
                    currentIndex = 0;
                    sendNextImage();
                }
            }
        }

    }

    // Sends the selected images one after another; the page closes after the last one.
    private void sendNextImage() {
        com.orhanobut.logger.Logger.d(StringDecoder.decode("") + imagePaths.get(currentIndex));
        ((BaseActivity) getActivity()).showProgressDialog(StringDecoder.decode("") + (currentIndex + 1) + StringDecoder.decode(""));
        String name = StringDecoder.decode("") + UUID.randomUUID().toString();
        ImageCompressor.compressAndSend(getActivity(), Uri.fromFile(new File(imagePaths.get(currentIndex))),
                name, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        FBfragment.this.sendMessage((String) msg.obj, StringDecoder.decode(""));
                        currentIndex++;
                        if (getActivity() == null) {
                            return;
                        }
                        if (currentIndex < imagePaths.size()) {
                            sendNextImage();
                        } else {
                            ((BaseActivity) getActivity()).dismissProgressDialog();
                            getActivity().finish();
                        }
                    }
                });
    }

    private void sendFeedbackText() {
        String input = et.getText().toString();
        if (!TextUtils.isEmpty(input)) {
            sendMessage(input, StringDecoder.decode(""));
        }
    }

    public void sendMessage(String msg, String type) {
        if (type.equals(StringDecoder.decode(""))) {
            conversation.sendText(msg);
        } else if (type.equals(StringDecoder.decode(""))) {
            conversation.addNewMessage("", msg, StringDecoder.decode(""), -1.0F);
        } else if (type.equals(StringDecoder.decode(""))) {
        }
    }
}
