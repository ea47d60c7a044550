/*
 * Builds a QMUI dialog whose body is a single message text, and reuses the base builder for the
 * title, the actions and the layout. The title and content views read the message when they are
 * created, so either setMessage overload must be called before create. A null or empty message
 * gives no content view, and the title then takes its style's bottom padding for the no-content
 * case. When there is a message but no title, the message view takes its style's top padding
 * instead.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public class CustomMessageDialogBuilder extends QMUIDialogBuilder<CustomMessageDialogBuilder> {

    private CharSequence message;

    public CustomMessageDialogBuilder(Context context) {
        super(context);
        // 添加操作按钮区的分割线
        setActionDivider(1,
                R.attr.qmui_skin_support_dialog_action_divider_color,
                0,
                0);
    }

    public CustomMessageDialogBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public CustomMessageDialogBuilder setMessage(int messageId) {
        // Resolves the string once, at call time, from the base context's resources and keeps only
        // the resulting text.
        this.message = getBaseContext().getResources().getString(messageId);
        return this;
    }

    @Nullable
    @Override
    public View onCreateTitle(QMUIDialog dialog, QMUIDialogView parent, Context context) {
        View titleView = super.onCreateTitle(dialog, parent, context);
        if (titleView != null && (message == null || message.length() == 0)) {
            // 没有消息内容时，按标题样式调整底部内边距
            TypedArray array = context.obtainStyledAttributes(null, R.styleable.QMUIDialogTitleTvCustomDef, R.attr.qmui_dialog_title_style, 0);
            // getIndex returns only the attributes the title style actually defines, so when
            // paddingBottomWhenNotContent is absent the bottom padding stays as it is.
            int indexCount = array.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = array.getIndex(i);
                if (index == R.styleable.QMUIDialogTitleTvCustomDef_qmui_paddingBottomWhenNotContent) {
                    titleView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop(), titleView.getPaddingRight(),
                            array.getDimensionPixelSize(index, titleView.getPaddingBottom()));
                }
            }
            // Hands the attribute array back for reuse, so it must not be read after this call.
            array.recycle();
        }
        return titleView;
    }

    @Override
    public QMUIDialog create(int dialogStyle) {
        // Sets the action container orientation just before the base create runs, which overrides
        // any orientation set earlier on this builder.
        setActionContainerOrientation(1);
        return super.create(dialogStyle);
    }

    @Nullable
    @Override
    public View onCreateContent(QMUIDialog dialog, QMUIDialogView parent, Context context) {
        if (message != null && message.length() > 0) {
            QMUISpanTouchFixTextView messageTextView = new QMUISpanTouchFixTextView(context);
            com.qmuiteam.qmui.util.QMUIResHelper.assignTextViewWithAttr(messageTextView, R.attr.qmui_dialog_message_content_style);

            if (!hasTitle()) {
                // 在没有 title 的情况下，微调顶部布局
                TypedArray array = context.obtainStyledAttributes(null, R.styleable.QMUIDialogMessageTvCustomDef, R.attr.qmui_dialog_message_content_style, 0);
                int indexCount = array.getIndexCount();
                for (int i = 0; i < indexCount; i++) {
                    int index = array.getIndex(i);
                    if (index == R.styleable.QMUIDialogMessageTvCustomDef_qmui_paddingTopWhenNotTitle) {
                        messageTextView.setPadding(messageTextView.getPaddingLeft(),
                                array.getDimensionPixelSize(index, messageTextView.getPaddingTop()), messageTextView.getPaddingRight(),
                                messageTextView.getPaddingBottom());
                    }
                }
                array.recycle();
            }

            messageTextView.setText(message);
            return wrapWithScroll(messageTextView);
        }
        return null;
    }

}
