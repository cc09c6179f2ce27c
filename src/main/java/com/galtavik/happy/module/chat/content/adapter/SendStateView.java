/*
 * Shows a message's send status as a spinner, a tappable failure icon, or nothing, inside a frame
 * that inflates its own layout on construction. A caller binds a message and listener through
 * updateMessageState. A later click on the failure icon hands that same message back to the
 * listener.
 */
package com.galtavik.happy.module.chat.content.adapter;

import app.databinding.ProgressImageBinding;
import app.chat.message.MessageItem;
import app.chat.message.SendStatus;
import ui.ItemActionListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.R;

/**
 * Holds the last message and listener given to updateMessageState, so a click reports the message
 * that is currently bound.
 */
public class SendStateView extends FrameLayout implements View.OnClickListener {
    private ItemActionListener onItemClickListener;
    private MessageItem messageModel;
    private ProgressImageBinding viewSendStateBinding;

    public SendStateView(Context context) {
        super(context);
        init();
    }

    public SendStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SendStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors call this, so the binding is never null once construction finishes.
     */
    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        viewSendStateBinding = DataBindingUtil.inflate(inflater, R.layout.view_send_state, this, true);
        viewSendStateBinding.imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The listener is called only when the clicked view's id is send_failed, and only after
        // updateMessageState has set a listener.
        if (id == R.id.send_failed) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemDismissed(messageModel);
            }
        }
    }

    /**
     * The message must not be null, since its status is read at once.
     */
    public void updateMessageState(MessageItem messageModel, ItemActionListener actionListener) {
        this.messageModel = messageModel;
        this.onItemClickListener = actionListener;
        // A status other than these three leaves both views as they were.
        SendStatus status = messageModel.status;
        if (status == SendStatus.Sending) {
            viewSendStateBinding.progressBar.setVisibility(View.VISIBLE);
            viewSendStateBinding.imageView.setVisibility(View.GONE);
        } else if (status == SendStatus.SendFailed) {
            viewSendStateBinding.progressBar.setVisibility(View.GONE);
            viewSendStateBinding.imageView.setVisibility(View.VISIBLE);
        } else if (status == SendStatus.SendSuccess) {
            viewSendStateBinding.progressBar.setVisibility(View.GONE);
            viewSendStateBinding.imageView.setVisibility(View.GONE);
        }
    }

}
