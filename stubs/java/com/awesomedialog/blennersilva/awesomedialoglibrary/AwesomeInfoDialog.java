// Stand-in for AwesomeDialog (com.awesomedialog.blennersilva.awesomedialoglibrary): an info dialog
// built in code on android.app.Dialog, with an optional icon on a coloured circle, a title, a
// message and up to two buttons. A button shows only once its text is set; a tap runs its Closure,
// then closes the dialog.
package com.awesomedialog.blennersilva.awesomedialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

public class AwesomeInfoDialog {

    private final Context mContext;
    private final Dialog mDialog;
    private final ImageView mIcon;
    private final TextView mTitle, mMessage;
    private final Button mPositiveButton, mNegativeButton;
    private Closure mPositiveClick, mNegativeClick;

    public AwesomeInfoDialog(Context context) {
        mContext = context;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        mIcon = new ImageView(context);
        mIcon.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
        mIcon.setVisibility(View.GONE);
        root.addView(mIcon, new LinearLayout.LayoutParams(padding * 4, padding * 4));
        mTitle = new TextView(context);
        mTitle.setTextSize(20);
        mTitle.setVisibility(View.GONE);
        root.addView(mTitle);
        mMessage = new TextView(context);
        mMessage.setVisibility(View.GONE);
        root.addView(mMessage);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setPadding(0, padding, 0, 0);
        mNegativeButton = new Button(context);
        mNegativeButton.setVisibility(View.GONE);
        buttons.addView(mNegativeButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        mPositiveButton = new Button(context);
        mPositiveButton.setVisibility(View.GONE);
        buttons.addView(mPositiveButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        mDialog.setContentView(root);

        mPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPositiveClick != null) {
                    mPositiveClick.exec();
                }
                mDialog.dismiss();
            }
        });
        mNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mNegativeClick != null) {
                    mNegativeClick.exec();
                }
                mDialog.dismiss();
            }
        });
    }

    public AwesomeInfoDialog setTitle(int titleRes) {
        mTitle.setText(titleRes);
        mTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public AwesomeInfoDialog setMessage(int messageRes) {
        return setMessage(mContext.getString(messageRes));
    }

    public AwesomeInfoDialog setMessage(String message) {
        mMessage.setText(message);
        mMessage.setVisibility(View.VISIBLE);
        return this;
    }

    public AwesomeInfoDialog setColoredCircle(int colorRes) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color(colorRes));
        mIcon.setBackground(circle);
        mIcon.setVisibility(View.VISIBLE);
        return this;
    }

    public AwesomeInfoDialog setDialogIconAndColor(int drawableRes, int colorRes) {
        mIcon.setImageResource(drawableRes);
        mIcon.setColorFilter(color(colorRes));
        mIcon.setVisibility(View.VISIBLE);
        return this;
    }

    public AwesomeInfoDialog setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    public AwesomeInfoDialog setPositiveButtonText(String text) {
        mPositiveButton.setText(text);
        mPositiveButton.setVisibility(View.VISIBLE);
        return this;
    }

    public AwesomeInfoDialog setPositiveButtonbackgroundColor(int colorRes) {
        mPositiveButton.setBackgroundColor(color(colorRes));
        return this;
    }

    public AwesomeInfoDialog setPositiveButtonTextColor(int colorRes) {
        mPositiveButton.setTextColor(color(colorRes));
        return this;
    }

    public AwesomeInfoDialog setNegativeButtonText(String text) {
        mNegativeButton.setText(text);
        mNegativeButton.setVisibility(View.VISIBLE);
        return this;
    }

    public AwesomeInfoDialog setNegativeButtonbackgroundColor(int colorRes) {
        mNegativeButton.setBackgroundColor(color(colorRes));
        return this;
    }

    public AwesomeInfoDialog setNegativeButtonTextColor(int colorRes) {
        mNegativeButton.setTextColor(color(colorRes));
        return this;
    }

    public AwesomeInfoDialog setPositiveButtonClick(Closure closure) {
        mPositiveClick = closure;
        return this;
    }

    public AwesomeInfoDialog setNegativeButtonClick(Closure closure) {
        mNegativeClick = closure;
        return this;
    }

    public void show() {
        mDialog.show();
    }

    /**
     * Closes the dialog (dismiss), so no window is left behind when the activity finishes.
     */
    public void hide() {
        mDialog.dismiss();
    }

    private int color(int colorRes) {
        return ContextCompat.getColor(mContext, colorRes);
    }
}
