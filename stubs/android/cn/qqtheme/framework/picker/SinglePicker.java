package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.List;

/**
 * Stand-in for AndroidPicker's SinglePicker, written for this app: show() opens a single-choice
 * dialog listing each item followed by the label, with the selected item checked; tapping an
 * item closes the dialog and reports that item to the listener.
 */
public class SinglePicker<T> {

    private final Activity activity;
    private final List<T> items;
    private T selectedItem;
    private String label = "";
    private int textColor = Color.BLACK;
    private OnItemPickListener<T> onItemPickListener;

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setSelectedItem(T item) {
        selectedItem = item;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        onItemPickListener = listener;
    }

    /**
     * Lists the items in a plain dialog and reports the first tap at once, unlike AndroidPicker's
     * SinglePicker, a scrolling wheel in a bottom popup that reports only when its confirm button
     * is pressed.
     */
    public void show() {
        CharSequence[] texts = new CharSequence[items.size()];
        for (int i = 0; i < texts.length; i++) {
            SpannableString text = new SpannableString(items.get(i) + label);
            text.setSpan(new ForegroundColorSpan(textColor), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            texts[i] = text;
        }
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(texts, items.indexOf(selectedItem), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onItemPickListener.onItemPicked(which, items.get(which));
                    }
                })
                .show();
    }
}
